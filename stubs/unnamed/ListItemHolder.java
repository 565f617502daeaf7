// Stand-in for the list's view-holder type as the item animator sees it (bundled fragment).
package unnamed;

public interface ListItemHolder {
}
