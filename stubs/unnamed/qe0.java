// Stand-in for the material drop-down text field (bundled fragment): u is the selected item's background colour, v the ripple colours.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public final class qe0 extends AutoCompleteTextView {
    public int u;
    public ColorStateList v;

    public qe0(Context context) {
        super(context);
    }

    public qe0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
