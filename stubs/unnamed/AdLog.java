// Stand-in for the ad SDK's logger.
package unnamed;

import android.util.Log;

public final class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void logRemoteException() {
        Log.w("Ads", "Remote call failed");
    }
}
