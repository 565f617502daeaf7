// Stand-in for androidx.activity's LifecycleContainer: the observers one result key added to a lifecycle.
package unnamed;

import java.util.ArrayList;

public final class LifecycleContainer {
    public final LifecycleTracker lifecycle;
    public final ArrayList<ResultObserver> observers = new ArrayList<>();

    public LifecycleContainer(LifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void clearObservers() {
        for (ResultObserver observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
