// Plain stand-in for the mobile ads SDK's manager: no ad service binds here, so initializing only completes
// the queued callbacks.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class AdsManager {
    private static final AdsManager instance = new AdsManager();

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initialized;
    public boolean initializing;
    public final List<InitializationCallback> pendingCallbacks = new ArrayList<>();
    public MobileAdsService mobileAdsService;
    public AdPreloader interstitialAd;
    public AdPreloader rewardedAd;
    public AdPreloader appOpenAd;

    public static AdsManager getInstance() {
        return instance;
    }

    public InitFailure getInitError() {
        return new InitFailure("Ads initialization is blocked");
    }

    public void loadService(Context context) throws RemoteException {
        mobileAdsService = null;
    }

    public void initializeOnCurrentThread() {
        List<InitializationCallback> ready;
        synchronized (lock) {
            ready = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (InitializationCallback callback : ready) {
            callback.onInitializationComplete();
        }
    }
}
