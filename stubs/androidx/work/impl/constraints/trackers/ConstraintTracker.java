// Stand-in for androidx.work's ConstraintTracker: tells its listeners the constraint's current state.
package androidx.work.impl.constraints.trackers;

import java.util.List;

public class ConstraintTracker {
    public volatile Object currentState;

    public interface Listener {
        void onConstraintChanged(Object state);
    }

    public static void notifyListeners(List listeners, ConstraintTracker tracker) {
        for (Object listener : listeners) {
            ((Listener) listener).onConstraintChanged(tracker.currentState);
        }
    }
}
