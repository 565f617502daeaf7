// Stands in for the collection library's immutable set builder.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class kw3 {
    private final Set<Object> items;

    public kw3(int expectedSize) {
        items = new LinkedHashSet<>(Math.max(expectedSize, 1));
    }

    public kw3 g(Iterable items) {
        for (Object item : items) {
            f(item);
        }
        return this;
    }

    public kw3 f(Object item) {
        items.add(Objects.requireNonNull(item));
        return this;
    }

    public lw3 h() {
        return new lw3(items);
    }
}
