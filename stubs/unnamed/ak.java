// Stands in for the bundled HTTP client's connect attempt: a = completed, b = timed out (also its lock).
package unnamed;

public final class ak {
    public boolean a;
    public boolean b;
}
