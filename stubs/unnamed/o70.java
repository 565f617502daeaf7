// Stands in for the bundled JSON binding; hands on to Gson: a JSON binding failure; kind 3 is a syntax error.
package unnamed;

import com.google.gson.JsonParseException;

public final class o70 extends JsonParseException {
    public final int kind;

    public o70(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
