// Stand-in for the ad SDK's future callback (SettingsStore).
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
