// Stands in for the bundled font callback: onFontRetrieved delivers a retrieved font to its text view.
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontCallback {
    public final TextView textView;

    public FontCallback(TextView textView) {
        this.textView = textView;
    }

    public void onFontRetrieved(Typeface typeface) {
        textView.setTypeface(typeface);
    }
}
