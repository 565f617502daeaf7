// Stands in for the queue state that a DI factory builds from its inputs.
package unnamed;

public final class QueueState {
    public final Object source;

    public QueueState(Object source) {
        this.source = source;
    }
}
