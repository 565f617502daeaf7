// Stand-in for the menu library's presenter callback (SettingsStore, CryptoFactory).
package unnamed;

public interface MenuPresenterListener {
    void onClose(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel menu);
}
