// Stand-in for the ad SDK's signal entry: key and JSON payload.
package unnamed;

import org.json.JSONObject;

public final class SignalEntry {
    public final String key;
    public final JSONObject payload;

    public SignalEntry(String key, JSONObject payload) {
        this.key = key;
        this.payload = payload;
    }
}
