// Stand-in for the bundled menu builder: a Menu that knows its root and can be closed.
package unnamed;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public abstract MenuModel getRootMenu();

    public abstract void close(boolean closeAll);
}
