// Stand-in for the menu library's action-menu presenter state (ConfigBuilder's menu role).
package unnamed;

public final class ActionMenuController {
    public MenuCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
}
