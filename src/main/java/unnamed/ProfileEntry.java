/*
 * Fields of one JSON object in insertion order; get gives null for an absent key.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProfileEntry {
    public final LinkedHashMap<String, ProfileValue> fields = new LinkedHashMap<>();

    public ProfileValue get(String key) {
        return fields.get(key);
    }
}
