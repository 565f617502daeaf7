// Stand-in for a library holder of one deferred action.
package unnamed;

public final class ActionHolder {
    public Runnable pendingAction;
}
