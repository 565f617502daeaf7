package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends of1 implements r92 {

    @Override // unnamed.r92
    public final void A1(mm4 event) {
        Parcel data = D0();
        q22.c(data, event);
        S0(data, 1);
    }

    public RemoteCallbackProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
