// Stand-in for the bundled timed sample: two values and the time they were taken.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedSample implements Parcelable {
    public static final Creator<TimedSample> CREATOR = new Creator<TimedSample>() {
        public TimedSample createFromParcel(Parcel parcel) {
            return new TimedSample(parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        public TimedSample[] newArray(int size) {
            return new TimedSample[size];
        }
    };
    public final long first;
    public final long second;
    public final long time;

    public TimedSample(long first, long second, long time) {
        this.first = first;
        this.second = second;
        this.time = time;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(first);
        parcel.writeLong(second);
        parcel.writeLong(time);
    }
}
