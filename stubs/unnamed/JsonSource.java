// Stand-in for a bundled library's JSON-source interface (ConfigBuilder).
package unnamed;

import org.json.JSONObject;

public interface JsonSource {
    JSONObject toJson();

    JSONObject getJsonPayload();
}
