// Stand-in for the bundled drawable compat helper.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class pr {
    public static void h(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
