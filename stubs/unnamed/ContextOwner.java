// Stands in for the bundled owner of ContextCallable's source (its origin is not in the tree).
package unnamed;

public final class ContextOwner {
    public final ContextSource source;

    public ContextOwner(ContextSource source) {
        this.source = source;
    }
}
