// Stand-in for the ad SDK's video view callback (ConfigBuilder).
package unnamed;

public interface VideoViewCallback {
    void removeVideoView();
}
