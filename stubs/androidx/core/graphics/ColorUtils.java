// Stand-in for androidx core's ColorUtils.
package androidx.core.graphics;

import android.graphics.Color;

public final class ColorUtils {
    // Composites overlay over base (source-over).
    public static int compositeColors(int overlay, int base) {
        int fa = Color.alpha(overlay);
        int ba = Color.alpha(base);
        int a = 255 - (255 - ba) * (255 - fa) / 255;
        if (a == 0) {
            return 0;
        }
        return Color.argb(a, mix(Color.red(overlay), fa, Color.red(base), ba, a),
                mix(Color.green(overlay), fa, Color.green(base), ba, a), mix(Color.blue(overlay), fa, Color.blue(base), ba, a));
    }

    private static int mix(int fc, int fa, int bc, int ba, int a) {
        return (255 * fc * fa + bc * ba * (255 - fa)) / (a * 255);
    }
}
