// Stand-in for androidx.lifecycle's Lifecycle.State, in the order the library compares them.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
