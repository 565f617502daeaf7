// Stand-in for androidx Toolbar: a horizontal bar showing a title, with its menu providers and item-click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ToolbarItemClickListener;

public class Toolbar extends LinearLayout {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public ToolbarItemClickListener mOnMenuItemClickListener;
    private final TextView titleView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added at once, even while empty; androidx Toolbar adds its title view only once a
        // non-empty title is set.
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
    }
}
