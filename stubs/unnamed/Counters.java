// Stand-in for the media library's id counter.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    public static final AtomicInteger NEXT_ID = new AtomicInteger();
}
