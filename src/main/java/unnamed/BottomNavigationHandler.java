package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.ixronor.vpn.R;
import com.ixronor.vpn.ui.activity.MainActivity;
import com.ixronor.vpn.ui.activity.MainHotspot;

/**
 * The main screen's bottom navigation: the hotspot screen and the manual update check. Neither
 * is a tab, so the selection stays where it was.
 */
public final class BottomNavigationHandler implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavigationHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_hotspot) {
            activity.startActivity(new Intent(activity, MainHotspot.class));
        } else if (id == R.id.nav_update) {
            activity.checkUpdate(true);
        }
        return false;
    }
}
