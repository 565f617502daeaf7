// Stand-in for the list's view holder (bundled fragment): an item view, its adapter position and state flags.
package unnamed;

import android.view.View;

import java.util.List;

public final class ItemHolder implements ListItemHolder {
    public final View itemView;
    public int position = -1;
    public int preLayoutPosition = -1;
    public int flags;
    public List payloads;
    public List unmodifiablePayloads;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /**
     * Unlike RecyclerView's ViewHolder, no old position is recorded; only the pre-layout position
     * is saved before the shift.
     */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
        if (itemView.getLayoutParams() instanceof ItemLayoutParams) {
            ((ItemLayoutParams) itemView.getLayoutParams()).insetsDirty = true;
        }
    }
}
