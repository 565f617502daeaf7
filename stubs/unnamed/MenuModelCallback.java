// Stand-in for the menu builder's callback (bundled fragment).
package unnamed;

import android.view.MenuItem;

public interface MenuModelCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChange(MenuModel menu);
}
