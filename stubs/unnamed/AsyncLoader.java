// Stand-in for the ad SDK's asynchronous loader (ConfigBuilder).
package unnamed;

public interface AsyncLoader {
    PendingResult loadAsync(LoadRequest request);
}
