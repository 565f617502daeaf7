package unnamed;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Function;

public final class MultiIterable implements bx0 {
    // 0: built over a character sequence, 1: built over any other source
    public final int kind;
    public final Object source;
    public final Function transform;

    public MultiIterable(CharSequence source, tz transform) {
        kind = 0;
        Objects.requireNonNull(source);
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new bq(this);
            default:
                return new i51(this);
        }
    }

    public MultiIterable(li source, j transform) {
        kind = 1;
        this.source = source;
        this.transform = transform;
    }
}
