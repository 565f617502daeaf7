// Stand-in for the ad SDK's remote result dispatcher (ConfigBuilder kind 19).
package unnamed;

public interface EventDispatcher {
    void handleResult(ResultInfo result);
}
