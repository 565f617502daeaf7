// Stands in for the DI graph's entry tags.
package unnamed;

public final class Tags {
    public static final Tag base = new Tag();
    public static final Tag extended = new Tag();
}
