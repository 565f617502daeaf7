// Stand-in for lifecycle's Lifecycle.Event, each with the state it leads to.
package unnamed;

public enum LifecycleEvent {
    ON_PAUSE(LifecycleState.STARTED),
    ON_STOP(LifecycleState.CREATED);

    public final LifecycleState target;

    LifecycleEvent(LifecycleState target) {
        this.target = target;
    }
}
