// Stand-in for androidx ActionMenuView: the toolbar's menu strip with its item-click and menu-builder callbacks.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.MenuItemClickListener;
import unnamed.MenuModelCallback;

public class ActionMenuView extends LinearLayout {
    public MenuItemClickListener mOnMenuItemClickListener;
    public MenuModelCallback mMenuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
