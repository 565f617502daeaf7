// Stand-in for the bundled shared Parcelable creator; the kind picks the class it creates.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 25:
                return new SampleTracker(parcel);
            default:
                throw new IllegalStateException(String.valueOf(kind));
        }
    }

    public Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new SampleTracker[size];
            default:
                throw new IllegalStateException(String.valueOf(kind));
        }
    }
}
