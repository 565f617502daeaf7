// Stands in for the bundled protobuf-lite runtime: the null-check helper.
package unnamed;

import java.util.Objects;

public final class NullChecks {
    public static void checkNotNull(String name, Object value) {
        Objects.requireNonNull(value, name);
    }
}
