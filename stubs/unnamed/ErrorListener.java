// Stand-in for the ad SDK's load-error listener (SettingsStore).
package unnamed;

public interface ErrorListener {
    void onError(AdLoadError error);
}
