// Stands in for the bundled JSON binding; hands on to Gson: a type adapter, usable with Gson.
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class j61 extends TypeAdapter<Object> {
    public abstract Object b(s70 reader);

    public abstract void c(u70 writer, Object value) throws IOException;

    @Override
    public Object read(JsonReader in) {
        return b(new s70(in));
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        c(new u70(out), value);
    }
}
