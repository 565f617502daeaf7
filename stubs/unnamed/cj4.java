// Stands in for the DI runtime's set factory: one set of each element's value and each collection's items.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class cj4 implements bj4 {
    public static int c;
    public final List<? extends bj4> elements;
    public final List<? extends bj4> collections;

    public cj4(List<? extends bj4> elements, List<? extends bj4> collections) {
        this.elements = elements;
        this.collections = collections;
    }

    @Override
    public Object c() {
        Set<Object> set = new LinkedHashSet<>();
        for (bj4 element : elements) {
            set.add(Objects.requireNonNull(element.c(), "a null element was provided"));
        }
        for (bj4 collection : collections) {
            for (Object item : (Collection<?>) collection.c()) {
                set.add(Objects.requireNonNull(item, "a null element was provided"));
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
