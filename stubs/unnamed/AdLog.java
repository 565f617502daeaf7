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

    public static boolean isLoggable(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
