// Stand-in for androidx.core's ContextCompat.getColor.
package unnamed;

import android.content.Context;

public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        // Unlike ContextCompat, this has no fallback below API 23.
        return context.getColor(colorRes);
    }
}
