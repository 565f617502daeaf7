// Stands in for the ad SDK's flag store: a set value, else the key's default (never null).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public final Map<ConfigFlag, Object> values = new ConcurrentHashMap<>();

    public Object get(ConfigFlag flag) {
        Object value = values.get(flag);
        return value != null ? value : flag.defaultValue;
    }
}
