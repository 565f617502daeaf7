// Stand-in for the ad SDK's ad event receiver.
package unnamed;

public interface AdEventTarget {
    void onEvent(AdEvent event);
}
