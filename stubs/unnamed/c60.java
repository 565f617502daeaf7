// Stands in for the bundled coroutine runtime: the null-safe equality helper.
package unnamed;

import java.util.Objects;

public final class c60 {
    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
