// Stand-in for the ad SDK's task-ready listener (ConfigBuilder).
package unnamed;

public interface ReadyListener {
    void markReady(Object task);
}
