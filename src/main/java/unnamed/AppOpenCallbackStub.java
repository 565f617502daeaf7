package unnamed;

import android.os.Parcel;

public final class AppOpenCallbackStub  extends p22  implements te2 {
    public final q73 callback;

    public AppOpenCallbackStub(q73 q73) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
        this.callback = q73;
    }


    @Override // unnamed.te2
    public final void t(q23 error) {
         ((i83)this.callback.c).Q0(error);
    }

    @Override // unnamed.p22
    public final boolean P3(int i, Parcel parcel, Parcel parcel2) {
        if (i == 2) {
             ((i83)this.callback.c).h();
        } else if (i == 3) {
            String readString = parcel.readString();
            q22.f(parcel);
             ((i83)this.callback.c).y3(0, readString);
        } else {
            if (i != 4) {
                return false;
            }
            q23 error = (q23) q22.b(parcel, q23.CREATOR);
            q22.f(parcel);
            t(error);
        }
        parcel2.writeNoException();
        return true;
    }
}
