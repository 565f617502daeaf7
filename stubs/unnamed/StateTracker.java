// Stands in for the state tracker that a DI factory builds from its inputs.
package unnamed;

public final class StateTracker {
    public final Object source;

    public StateTracker(Object source) {
        this.source = source;
    }
}
