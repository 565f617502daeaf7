// Stand-in for androidx.lifecycle's LifecycleRegistry: holds the activity's state and tells its observers.
package unnamed;

import java.util.ArrayList;

public final class LifecycleTracker implements LifecycleEventSink {
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final ArrayList<ResultObserver> observers = new ArrayList<>();

    /**
     * Unlike LifecycleRegistry, adding an observer does not replay events to bring it up to the
     * current state.
     */
    public void addObserver(ResultObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(ResultObserver observer) {
        observers.remove(observer);
    }

    public void moveTo(LifecycleState next) {
        state = next;
        for (ResultObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(next);
        }
    }

    @Override
    public void dispatchEvent0(LifecycleEvent event) {
        moveTo(event.target);
    }
}
