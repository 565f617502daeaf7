/*
 * Kotlin Sequence over one of two sources, a CharSequence or a SourceSequence, paired with a
 * transform function. The constructor used fixes kind, and iterator() then builds the matching
 * iterator type, handing it this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MultiIterable implements Sequence {
    // 0: built over a character sequence, 1: built over any other source
    public final int kind;
    public final Object source;
    public final Function transform;

    public MultiIterable(CharSequence source, CharFunction transform) {
        kind = 0;
        // Only this constructor rejects a null source, and it fails before source is stored.
        Objects.requireNonNull(source);
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a new iterator object; any kind other than 0, which only the second
        // constructor sets, takes the default branch.
        switch (kind) {
            case 0:
                return new MappedCharIterator(this);
            default:
                return new MappedIterator(this);
        }
    }

    public MultiIterable(SourceSequence source, Function1 transform) {
        kind = 1;
        this.source = source;
        this.transform = transform;
    }
}
