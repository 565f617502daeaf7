/*
 * Binder interface callback that receives connection state codes and connection-info messages.
 */
package unnamed;

import android.os.IInterface;

public interface ClientCallback extends IInterface {
   void onStateChanged(int status);

   void onMessage(ConnectionInfo info);
}
