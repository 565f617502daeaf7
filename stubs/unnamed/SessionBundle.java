// Stands in for the session bundle that a DI factory builds from its inputs.
package unnamed;

public final class SessionBundle {
    public final Object source;

    public SessionBundle(Object source) {
        this.source = source;
    }
}
