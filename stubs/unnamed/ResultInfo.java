// Stand-in for the ad SDK's remote call result, sent on as a bundle.
package unnamed;

import android.os.Bundle;

public final class ResultInfo {
    public final Bundle data;

    public ResultInfo(Bundle data) {
        this.data = data;
    }

    public Bundle toParcel() {
        return new Bundle(data);
    }
}
