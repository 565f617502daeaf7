// Stands in for the bundled font callback: w delivers a retrieved font to its text view.
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class gf1 {
    public final TextView textView;

    public gf1(TextView textView) {
        this.textView = textView;
    }

    public void w(Typeface typeface) {
        textView.setTypeface(typeface);
    }
}
