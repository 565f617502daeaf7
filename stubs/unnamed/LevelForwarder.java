// Stand-in for a bundled library's level listener that ConfigBuilder forwards to; the same job as LevelListener.
package unnamed;

public interface LevelForwarder extends LevelListener {
}
