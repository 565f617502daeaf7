// Stands in for the ad SDK's JS bridge listener.
package unnamed;

public interface JsBridgeListener {
}
