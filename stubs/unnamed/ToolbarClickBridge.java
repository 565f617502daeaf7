// Stand-in for the toolbar's bridge from its action menu view's item clicks.
package unnamed;

public final class ToolbarClickBridge implements MenuItemClickListener {
    public final Object toolbar;

    public ToolbarClickBridge(Object toolbar) {
        this.toolbar = toolbar;
    }
}
