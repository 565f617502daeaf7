// Stands in for the ad SDK's remote event callback interface.
package unnamed;

public interface RemoteEventCallback {
    void onEvent(AdEventParcel event);
}
