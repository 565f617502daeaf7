// Stand-in for the ad SDK's platform version checks.
package unnamed;

import android.os.Build;

public final class SdkChecks {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
