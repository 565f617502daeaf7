// Stands in for the ad SDK's app-open ad listener (onAdLoaded, onAdFailedToLoad).
package unnamed;

public interface AppOpenAdListener {
    void onAdFailedToLoad(AdErrorParcel error);

    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
