// Stand-in for the menu library's presenter callback of the action menu (ConfigBuilder).
package unnamed;

public interface MenuCallback {
    void onNavigationChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean handleNavigation(MenuModel menu);
}
