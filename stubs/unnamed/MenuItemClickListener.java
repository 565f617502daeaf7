// Stand-in for the action menu view's item click listener type (bundled fragment).
package unnamed;

public interface MenuItemClickListener {
}
