// Stand-in for the toolbar's item-click listener that hands clicks to its action host.
package unnamed;

public final class ToolbarClickAdapter implements ToolbarItemClickListener {
    public final Object host;

    public ToolbarClickAdapter(Object host) {
        this.host = host;
    }
}
