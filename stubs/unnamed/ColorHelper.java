// Stand-in for the bundled colour lookup (androidx core's context helper).
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ColorHelper {
    public static int getColor(Context context, int resId) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(resId) : context.getResources().getColor(resId);
    }
}
