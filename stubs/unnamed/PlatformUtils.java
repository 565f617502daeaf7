// Stand-in for the bundled libraries' platform helpers: the caption feed (the same as CaptionUtil) and the instant-app check.
package unnamed;

import android.content.Context;
import android.os.Build;

public final class PlatformUtils {
    public static void consumeCaptions(long timeUs, ParsableBytes data, TrackSink[] outputs) {
        CaptionUtil.consume(timeUs, data, outputs);
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
