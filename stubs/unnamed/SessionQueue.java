// Stands in for the session queue that a DI factory builds from its inputs.
package unnamed;

public final class SessionQueue {
    public final Object source;

    public SessionQueue(Object source) {
        this.source = source;
    }
}
