// Stand-in for the list's default item animator (bundled fragment): the bookkeeping its animation listeners call.
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ListItemAnimator {
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList addAnimations = new ArrayList();
    public Consumer<ListItemHolder> listener;
    public Runnable finishedListener;

    public void finishAnimation(ListItemHolder holder) {
        if (listener != null) {
            listener.accept(holder);
        }
    }

    /**
     * This checks only removals and adds, while DefaultItemAnimator also counts moves, changes and
     * pending animations.
     */
    public boolean isRunning() {
        return !removeAnimations.isEmpty() || !addAnimations.isEmpty();
    }

    public void finishIfIdle() {
        if (!isRunning() && finishedListener != null) {
            finishedListener.run();
        }
    }
}
