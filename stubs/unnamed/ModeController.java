// Stand-in for the bundled gesture-mode controller: holds the mode and, when asked, stores it.
package unnamed;

import android.content.SharedPreferences;

public final class ModeController {
    public final SharedPreferences prefs;
    public ModeType mode;

    public ModeController(SharedPreferences prefs) {
        this.prefs = prefs;
        this.mode = ModeType.valueOf(prefs.getString("mode", ModeType.NONE.name()));
    }

    public void setMode(ModeType mode, boolean persist) {
        this.mode = mode;
        if (persist) {
            prefs.edit().putString("mode", mode.name()).apply();
        }
    }
}
