// Stand-in for the ad SDK's video ad host.
package unnamed;

public final class VideoAdHost {
    public NativeAdController controller;
}
