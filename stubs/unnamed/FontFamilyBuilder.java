// Stand-in for the typeface compat builder: the typeface of the first found font, in the given style.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class FontFamilyBuilder {
    public static final FontFamilyBuilder instance = new FontFamilyBuilder();

    public Typeface buildTypeface(Context context, FontRequestResult[] fonts, int style) {
        for (FontRequestResult font : fonts) {
            if (font.statusCode == 0) {
                return Typeface.create(Typeface.createFromFile(font.path.getPath()), style);
            }
        }
        return null;
    }
}
