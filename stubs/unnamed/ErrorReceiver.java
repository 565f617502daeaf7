// Stand-in for the ad SDK's remote error receiver.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface ErrorReceiver {
    void onErrorReceived(Bundle error) throws RemoteException;
}
