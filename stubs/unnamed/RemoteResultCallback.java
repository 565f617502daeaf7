// Stand-in for the ad SDK's remote result callback.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteResultCallback {
    void onResult(Bundle result) throws RemoteException;
}
