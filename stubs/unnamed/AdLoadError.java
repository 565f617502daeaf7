// Stand-in for the ad SDK's load error: code and message, sent on as a bundle.
package unnamed;

import android.os.Bundle;

public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Bundle toParcel() {
        Bundle parcel = new Bundle();
        parcel.putInt("code", code);
        parcel.putString("message", message);
        return parcel;
    }
}
