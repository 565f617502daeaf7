// Stand-in for the tracing category the emoji loader reads before each trace section.
package unnamed;

public final class TraceCategory {
    public static int level;
}
