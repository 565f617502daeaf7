/*
 * Gson adapter converting between JSON strings and java.net.URI values.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter<Object> {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            String string = reader.nextString();
            // A literal "null" string is read as null too, just like a JSON null token.
            if (string.equals("null")) {
                return null;
            }
            return new URI(string);
        }
        catch (URISyntaxException e) {
            // A malformed URI, e.g. "a b" with its space, surfaces as a JsonIOException wrapping
            // the URISyntaxException.
            throw new JsonIOException(e);
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        URI uri = (URI) obj;
        // A null URI is written as JSON null; otherwise toASCIIString percent-encodes any
        // non-ASCII characters.
        writer.value(uri == null ? null : uri.toASCIIString());
    }
}
