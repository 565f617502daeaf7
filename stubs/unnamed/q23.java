// Stands in for the ad SDK's ad error parcel (code, message, domain).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class q23 implements Parcelable {
    public final int code;
    public final String message;
    public final String domain;

    public q23(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<q23>() {
        @Override
        public q23 createFromParcel(Parcel in) {
            return new q23(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public q23[] newArray(int size) {
            return new q23[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
