// Stand-in for appcompat's recreation steps: kind 2 hands the token to the watcher, kind 3 unregisters it.
package unnamed;

import android.app.Application;

public final class TaggedRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public TaggedRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreationWatcher) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationWatcher) second);
        }
    }
}
