// Stand-in for the ad SDK's remote service request.
package unnamed;

import android.os.Bundle;

public final class ServiceRequest {
    public final Bundle data = new Bundle();
}
