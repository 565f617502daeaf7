// Stands in for the session handler that a DI factory builds from its inputs.
package unnamed;

public final class SessionHandler {
    public final Object source;

    public SessionHandler(Object source) {
        this.source = source;
    }
}
