// Stand-in for a bundled library's level listener (ConfigBuilder).
package unnamed;

public interface LevelListener {
    void onLevelChanged(int level);

    void onDetached();
}
