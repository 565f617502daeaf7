// Stand-in for the menu library's delayed hover step: closes the next popup and opens the hovered item's submenu.
package unnamed;

public final class HoverSubmenuRunnable implements Runnable {
    public final PopupMenuInfo next;
    public final MenuModelItem item;
    public final MenuModel menu;

    public HoverSubmenuRunnable(SettingsStore owner, PopupMenuInfo next, MenuModelItem item, MenuModel menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.enabled && item.subMenu != null) {
            menu.performIdentifierAction(item.itemId, 4);
        }
    }
}
