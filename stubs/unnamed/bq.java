// Stands in for the bundled coroutine runtime: the iterator of MultiIterable kind 0: each character through the function.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class bq implements Iterator {
    private final CharSequence text;
    private final tz transform;
    private int index;

    public bq(MultiIterable owner) {
        this.text = (CharSequence) owner.source;
        this.transform = (tz) owner.transform;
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
