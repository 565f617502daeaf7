// Stands in for the collection library's immutable set.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class lw3 extends AbstractSet<Object> {
    private final Set<Object> items;

    lw3(Set<Object> items) {
        this.items = Collections.unmodifiableSet(new LinkedHashSet<>(items));
    }

    public static kw3 s(int expectedSize) {
        return new kw3(expectedSize);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
