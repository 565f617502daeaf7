// Stand-in for appcompat's menu host: the owner whose options menu is rebuilt.
package unnamed;

public interface OptionsMenuOwner {
    void invalidateOptionsMenu();
}
