// Stand-in for the toolbar's menu-item click listener type (bundled fragment).
package unnamed;

public interface ToolbarItemClickListener {
}
