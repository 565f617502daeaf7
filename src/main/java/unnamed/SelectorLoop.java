package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SelectorLoop {
    public volatile Object channel;
    public volatile Object selector;
    public volatile boolean running;
    // Side-sheet role (DispatchRunnable kind 16): channel is the SideSheetBehavior, selector the settle
    // step (that DispatchRunnable), selectionKey the state the sheet settles to.
    public volatile int selectionKey;

    public void continueSettling(int state) {
        selectionKey = state;
        if (!running) {
            running = true;
            ((SideSheetBehavior) channel).view.postOnAnimation((Runnable) selector);
        }
    }
}
