// Stand-in for androidx RecyclerView: a ViewGroup holding item holders, a view cache and a layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ChildTracker;
import unnamed.ItemHolder;
import unnamed.ItemLayoutParams;
import unnamed.ItemRecycler;

public class RecyclerView extends ViewGroup {
    public final ChildTracker childHelper = new ChildTracker(this);
    public final ItemRecycler recycler = new ItemRecycler();
    public final State state = new State();
    public LayoutManager layoutManager;
    // Items added or removed, and items changed, since the last layout.
    public boolean itemsAddedOrRemoved;
    public boolean itemsChanged;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ItemHolder getChildViewHolderInt(View child) {
        // Layout params of another type give null in this stub; androidx casts them and throws
        // ClassCastException.
        if (child == null || !(child.getLayoutParams() instanceof ItemLayoutParams)) {
            return null;
        }
        return ((ItemLayoutParams) child.getLayoutParams()).holder;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        super.onMeasure(widthSpec, heightSpec);
    }

    // Stacks the items top to bottom, then clears the change flags.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The layout manager plays no part here, unlike androidx, where its onLayoutChildren
        // positions the items.
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, y, right - left, y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
        itemsAddedOrRemoved = false;
        itemsChanged = false;
        state.structureChanged = false;
    }

    public abstract static class LayoutManager {
        public RecyclerView recyclerView;

        public void onItemsAdded(int positionStart, int itemCount) {
        }

        public void onItemsRemoved(int positionStart, int itemCount) {
        }

        public void onItemsUpdated(int positionStart, int itemCount) {
        }

        public void onItemsMoved(int from, int to) {
        }
    }

    public static class State {
        public boolean structureChanged;
    }
}
