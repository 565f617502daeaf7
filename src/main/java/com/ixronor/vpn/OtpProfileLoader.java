package com.ixronor.vpn;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONObject;

import unnamed.SettingsStore;
import unnamed.Strings;

/** The saved profile (Servers, Networks and root settings); an update overwrites the keys it brings. */
public class OtpProfileLoader {

    public static synchronized void mergeAndSaveRemoteProfile(Context context, JSONObject remote) throws Exception {
        JSONObject saved = load(context);
        if (saved == null) saved = new JSONObject();
        for (Iterator<String> keys = remote.keys(); keys.hasNext(); ) {
            String key = keys.next();
            saved.put(key, remote.get(key));
        }
        prefs(context).edit().putString("profile", saved.toString()).commit();
        // The main screen shows the version stored in its settings (MainActivity.refreshSelection).
        if (remote.has("Version")) {
            new SettingsStore(context, 10).putString(Strings.decode(-45926563654002L), remote.getString("Version"));
        }
    }

    /** The saved profile, or null before the first update. */
    public static synchronized JSONObject load(Context context) {
        try {
            return new JSONObject(prefs(context).getString("profile", null));
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("otp_vpn_profile", 0);
    }
}
