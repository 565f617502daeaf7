/*
 * Client-side binder proxy that forwards onEvent to the remote object as transaction 1, writing
 * the interface token and then the event, which may be null.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends BinderProxyBase implements RemoteEventCallback {

    @Override // unnamed.RemoteEventCallback
    public final void onEvent(AdEventParcel event) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeNullable(data, event);
        transactAndReadException(data, 1);
    }

    public RemoteCallbackProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
