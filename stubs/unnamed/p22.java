// Stands in for the ad SDK's binder stub base: checks the interface token, then hands the call to P3.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class p22 extends Binder implements IInterface {
    public p22(String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean P3(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return P3(code, data, reply);
    }
}
