// Stands in for the bundled coroutine runtime: the iterator of MultiIterable kind 0: each character through the function.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MappedCharIterator implements Iterator {
    private final CharSequence text;
    private final CharFunction transform;
    private int index;

    public MappedCharIterator(MultiIterable owner) {
        this.text = (CharSequence) owner.source;
        this.transform = (CharFunction) owner.transform;
    }

    @Override
    public boolean hasNext() {
        return index < text.length();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return transform.invoke(text.charAt(index++));
    }
}
