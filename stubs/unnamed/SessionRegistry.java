// Stands in for the session registry that a DI factory builds from its inputs.
package unnamed;

public final class SessionRegistry {
    public final Object source;

    public SessionRegistry(Object source) {
        this.source = source;
    }
}
