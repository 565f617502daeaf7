// Stands in for the bundled JSON binding; hands on to Gson: the JSON reader; I/O errors pass on undeclared, as the callers declare none.
package unnamed;

import com.google.gson.stream.JsonReader;

public final class s70 {
    public final JsonReader reader;

    public s70(JsonReader reader) {
        this.reader = reader;
    }

    // Token code: the token's ordinal + 1, so 9 is a null.
    public int U() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (Exception e) {
            throw s70.<RuntimeException>rethrow(e);
        }
    }

    public void Q() {
        try {
            reader.nextNull();
        } catch (Exception e) {
            throw s70.<RuntimeException>rethrow(e);
        }
    }

    public String S() {
        try {
            return reader.nextString();
        } catch (Exception e) {
            throw s70.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
