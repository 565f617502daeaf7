/*
 * Converts a JSON value recursively when built: objects and arrays become nested ProfileEntry and
 * ProfileGroup trees, and anything else is kept as the JSON library gave it. The accessors then
 * read the converted value without parsing again.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

// One value of the profile JSON: a ProfileEntry, a ProfileGroup or a plain value.
public final class ProfileValue {
    public final Object value;

    public ProfileValue(Object json) {
        if (json instanceof JSONObject) {
            ProfileEntry entry = new ProfileEntry();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entry.fields.put(key, new ProfileValue(object.opt(key)));
            }
            value = entry;
        } else if (json instanceof JSONArray) {
            ProfileGroup group = new ProfileGroup();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                group.items.add(new ProfileValue(array.opt(i)));
            }
            value = group;
        } else {
            value = json;
        }
    }

    public ProfileEntry getProfile() {
        // Throws ClassCastException unless the value was a JSON object.
        return (ProfileEntry) value;
    }

    public String getString() {
        return String.valueOf(value);
    }

    public boolean getBoolean() {
        // Only text equal to true, ignoring case, gives true: "TRUE" does, while 1 and "yes" give
        // false.
        return Boolean.parseBoolean(getString());
    }
}
