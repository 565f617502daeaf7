// Stand-in for the menu library's hover listener of cascading popups (SettingsStore).
package unnamed;

import android.view.MenuItem;

public interface MenuHoverListener {
    void onHoverEnter(MenuModel menu, MenuModelItem item);

    void onHoverExit(MenuModel menu, MenuItem item);
}
