// Stand-in for the ad SDK's holder of the last signals payload.
package unnamed;

import org.json.JSONObject;

public final class SignalPayloadHolder {
    public JSONObject payload;
}
