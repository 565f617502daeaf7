// Stand-in for the menu library's record of one shown popup menu.
package unnamed;

public final class PopupMenuInfo {
    public final MenuModel menu;

    public PopupMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
