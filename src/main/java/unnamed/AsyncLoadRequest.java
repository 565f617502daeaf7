package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncLoadRequest implements rd3 {
    public final boolean hasSession;

    /**
     * Records only whether info was non-null; info itself is not kept.
     */
    public AsyncLoadRequest(ff3 info) {
        boolean present = info != null;
        this.hasSession = present;
    }

    @Override
    public final ListenableFuture<Object> a() {
        return Futures.immediateFuture(new wa3(this.hasSession, 3));
    }

    @Override
    public final int c() {
        return 36;
    }
}
