// Stand-in for the menu library's menu item: its id, enabled state and submenu.
package unnamed;

public final class MenuModelItem {
    public final int itemId;
    public boolean enabled = true;
    public SubMenuModel subMenu;

    public MenuModelItem(int itemId) {
        this.itemId = itemId;
    }
}
