// Stands in for the session watcher that a DI factory builds from its inputs.
package unnamed;

public final class SessionWatcher {
    public final Object source;

    public SessionWatcher(Object source) {
        this.source = source;
    }
}
