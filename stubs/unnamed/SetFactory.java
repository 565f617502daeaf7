// Stands in for the DI runtime's set factory: one set of each element's value and each collection's items.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

public final class SetFactory implements Provider {
    public final List<? extends Provider> elements;
    public final List<? extends Provider> collections;

    public SetFactory(List<? extends Provider> elements, List<? extends Provider> collections) {
        this.elements = elements;
        this.collections = collections;
    }

    @Override
    public Object get() {
        Set<Object> set = new LinkedHashSet<>();
        for (Provider element : elements) {
            set.add(Objects.requireNonNull(element.get(), "a null element was provided"));
        }
        for (Provider collection : collections) {
            for (Object item : (Collection<?>) collection.get()) {
                set.add(Objects.requireNonNull(item, "a null element was provided"));
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
