/*
 * Groups a JSON object with its header and metadata in final fields; no field is checked for null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonBundle {
    public final JSONObject json;
    public final BundleHeader header;
    public final BundleMetadata metadata;
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final CompanionHolder DEFAULT_CONFIG = new CompanionHolder(10, (byte) 0);

    public JsonBundle(BundleHeader header, JSONObject json, BundleMetadata metadata) {
        this.header = header;
        this.json = json;
        this.metadata = metadata;
    }
}
