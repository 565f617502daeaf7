// Stand-in for the consent SDK's consent information: no consent service here, so none is required.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean requestPending;
    public final RequestLog requestLog = new RequestLog();
    public final ConsentComponent component;

    public ConsentInfo(ConsentComponent component) {
        this.component = component;
    }

    public static final class RequestLog {
        public final AtomicReference<Queue<Long>> timestamps = new AtomicReference<>(new ArrayDeque<>());
    }
}
