/*
 * Reports whether session info was given at construction: getSignal returns an already completed
 * future of a SessionSignal that carries that flag and 3, and getSourceId is fixed at 36.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncLoadRequest implements SignalSource {
    public final boolean hasSession;

    public AsyncLoadRequest(AdSessionInfo info) {
        boolean present = info != null;
        this.hasSession = present;
    }

    @Override
    public final ListenableFuture<Object> getSignal() {
        return Futures.immediateFuture(new SessionSignal(this.hasSession, 3));
    }

    @Override
    public final int getSourceId() {
        return 36;
    }
}
