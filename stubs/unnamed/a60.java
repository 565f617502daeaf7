// Stands in for the bundled protobuf-lite runtime: the null-check helper.
package unnamed;

import java.util.Objects;

public final class a60 {
    public static void a(String name, Object value) {
        Objects.requireNonNull(value, name);
    }
}
