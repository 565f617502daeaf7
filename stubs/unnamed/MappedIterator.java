// Stands in for the bundled coroutine runtime: the iterator of MultiIterable kind 1: each element through the function.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappedIterator implements Iterator {
    private final Iterator source;
    private final Function1 transform;

    public MappedIterator(MultiIterable owner) {
        this.source = ((SourceSequence) owner.source).iterator();
        this.transform = (Function1) owner.transform;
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
