// Stand-in for the ad SDK's load request.
package unnamed;

import android.os.Bundle;

public final class LoadRequest {
    public final Bundle extras = new Bundle();
}
