// Stand-in for the ad SDK's JS-engine reference rejection callback (SettingsStore kind 19).
package unnamed;

public interface RejectionCallback {
    void onRejected();
}
