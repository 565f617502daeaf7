// Stand-in for the list's child helper (bundled fragment): every child of the list, hidden (animating-out) ones included.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ChildTracker {
    public final ViewGroup parent;
    public final ArrayList hiddenViews = new ArrayList();

    public ChildTracker(ViewGroup parent) {
        this.parent = parent;
    }

    public int getUnfilteredChildCount() {
        return parent.getChildCount();
    }

    public View getUnfilteredChildAt(int index) {
        return parent.getChildAt(index);
    }
}
