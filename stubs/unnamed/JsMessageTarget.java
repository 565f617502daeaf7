// Stand-in for the ad SDK's JS message target.
package unnamed;

import java.util.Map;

public interface JsMessageTarget {
    void sendMessage(String name, Map message);
}
