// Stand-in for the media library's device build info.
package unnamed;

import android.os.Build;

public final class BuildInfo {
    public static String name = Build.DEVICE;
}
