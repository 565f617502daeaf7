/*
 * Reads sections of the profile JSON that OtpProfileLoader.load returns for context, loading it
 * again on every call, so context must be set first. A missing profile or section gives null.
 */
package unnamed;

import android.content.Context;

import com.ixronor.vpn.OtpProfileLoader;

import org.json.JSONObject;

public final class ProfileSource {
    public Context context;

    public ProfileGroup getServerConfigs() {
        return group("Servers");
    }

    public ProfileGroup getNetworkConfigs() {
        return group("Networks");
    }

    // The profile's root object carries the settings shared by every entry.
    public ProfileEntry getDefaultConfig() {
        JSONObject profile = OtpProfileLoader.load(context);
        return profile == null ? null : new ProfileValue(profile).getProfile();
    }

    private ProfileGroup group(String key) {
        JSONObject profile = OtpProfileLoader.load(context);
        // The cast needs the section to be a JSON array; an object or plain value there throws
        // ClassCastException.
        return profile == null || !profile.has(key) ? null : (ProfileGroup) new ProfileValue(profile.opt(key)).value;
    }
}
