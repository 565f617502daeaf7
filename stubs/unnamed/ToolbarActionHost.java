// Stand-in for the toolbar action bar's host: the window callback that handles menu items.
package unnamed;

import android.view.Window;

public final class ToolbarActionHost {
    public Window.Callback windowCallback;
}
