// Stand-in for the ad SDK's preference store (paid-event and publisher options) over app SharedPreferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPreferenceStore {
    public static AdPreferenceStore instance;
    public final int kind;
    public final SharedPreferences prefs;

    public AdPreferenceStore(Context context, int kind) {
        this.kind = kind;
        this.prefs = context.getSharedPreferences("ad_preferences", 0);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
