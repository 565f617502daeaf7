// Stands in for the bundled JSON binding; hands on to Gson: the JSON writer.
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class u70 {
    public final JsonWriter writer;

    public u70(JsonWriter writer) {
        this.writer = writer;
    }

    // A null string is written as JSON null.
    public void O(String value) throws IOException {
        writer.value(value);
    }
}
