package unnamed;

import android.os.Parcel;

public final class AppOpenCallbackStub  extends BinderStubBase  implements te2 {
    public final q73 callback;

    public AppOpenCallbackStub(q73 q73) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
        this.callback = q73;
    }


    @Override // unnamed.te2
    public final void t(AdErrorParcel error) {
         ((i83)this.callback.c).Q0(error);
    }

    @Override // unnamed.BinderStubBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 2) {
             ((i83)this.callback.c).h();
        } else if (i == 3) {
            String readString = parcel.readString();
            ParcelHelper.enforceNoDataAvail(parcel);
             ((i83)this.callback.c).y3(0, readString);
        } else {
            if (i != 4) {
                return false;
            }
            AdErrorParcel error = (AdErrorParcel) ParcelHelper.readNullable(parcel, AdErrorParcel.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            t(error);
        }
        parcel2.writeNoException();
        return true;
    }
}
