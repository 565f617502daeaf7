// Stand-in for the app-compat activity delegate: its window, and closing the action menu tells the window callback.
package unnamed;

import android.view.Window;

public final class ActivityDelegate {
    public Window window;
    public boolean closingActionMenu;

    public void closeActionMenu(MenuModel menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
