// Stand-in for the list's item LayoutParams (bundled fragment): links a child view to its holder.
package unnamed;

import android.view.ViewGroup;

public final class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public ItemHolder holder;
    public boolean insetsDirty = true;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
