// Stands in for the ad SDK's event parcel sent to a remote callback.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdEventParcel implements Parcelable {
    public final String name;

    public AdEventParcel(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
