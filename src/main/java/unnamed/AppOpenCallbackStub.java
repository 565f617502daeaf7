/*
 * Receives binder transactions for an app-open ad callback and turns each handled code into a call
 * on the AppOpenAdListener held by the holder passed in.
 */
package unnamed;

import android.os.Parcel;

public final class AppOpenCallbackStub  extends BinderStubBase  implements AppOpenCallback {
    public final AppOpenListenerHolder callback;

    public AppOpenCallbackStub(AppOpenListenerHolder holder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback");
        this.callback = holder;
    }


    @Override // unnamed.AppOpenCallback
    public final void onFailure(AdErrorParcel error) {
         ((AppOpenAdListener)this.callback.listener).onAdFailedToLoad(error);
    }

    @Override // unnamed.BinderStubBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Code 2 reports a load, 3 reads an error message and reports failure with code 0, and 4
        // reads an optional error parcel; any other code returns false so the transaction is left
        // unhandled.
        if (i == 2) {
             ((AppOpenAdListener)this.callback.listener).onAdLoaded();
        } else if (i == 3) {
            String readString = parcel.readString();
            ParcelHelper.enforceNoDataAvail(parcel);
             ((AppOpenAdListener)this.callback.listener).onAdFailedToLoad(0, readString);
        } else {
            if (i != 4) {
                return false;
            }
            AdErrorParcel error = (AdErrorParcel) ParcelHelper.readNullable(parcel, AdErrorParcel.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            onFailure(error);
        }
        parcel2.writeNoException();
        return true;
    }
}
