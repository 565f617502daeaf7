// Stands in for the bundled coroutine runtime: the iterator of MultiIterable kind 1: each element through the function.
package unnamed;

import java.util.Iterator;

public final class i51 implements Iterator {
    private final Iterator source;
    private final j transform;

    public i51(MultiIterable owner) {
        this.source = ((li) owner.source).iterator();
        this.transform = (j) owner.transform;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transform.invoke(source.next());
    }
}
