// Plain stand-in for the ad SDK's remote ads service (never bound here).
package unnamed;

import android.os.RemoteException;

public interface MobileAdsService {
    void setOnInitialized(InitCallback callback) throws RemoteException;

    void setEventListener(AdEventListener listener) throws RemoteException;
}
