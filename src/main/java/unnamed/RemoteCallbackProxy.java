package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends BinderProxyBase implements r92 {

    @Override // unnamed.r92
    public final void A1(AdEventParcel event) {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelHelper.writeNullable(data, event);
        transactAndReadException(data, 1);
    }

    public RemoteCallbackProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
