// Stand-in for the menu library's submenu: a menu opened from an item of its parent.
package unnamed;

public abstract class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuModelItem item;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
