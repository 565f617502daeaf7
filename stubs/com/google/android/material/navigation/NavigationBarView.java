// Stand-in for material's NavigationBarView: shows its menu's items in a row and reports the one tapped.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public abstract class NavigationBarView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout itemsView;
    private OnItemSelectedListener listener;

    // The menu comes from the layout's "menu" attribute.
    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        itemsView = new LinearLayout(context);
        addView(itemsView);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only an attribute named menu is read; Material reads app:menu through its styleable
            // attributes.
            if ("menu".equals(attrs.getAttributeName(i))) {
                inflateMenu(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        itemsView.removeAllViews();
        // No item limit is enforced; in Material, going past the view's maximum, five for
        // BottomNavigationView, throws IllegalArgumentException.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setOnClickListener(v -> {
                if (listener == null || listener.onNavigationItemSelected(item)) {
                    item.setChecked(true);
                }
            });
            itemsView.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
