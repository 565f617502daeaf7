// Stands in for an ad SDK response step (ad service not rebuilt): yields the value it was made with.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdResponseStep implements AsyncFunction<Object, Object> {
    public final Object owner;
    public final int kind;
    public final Object value;

    public AdResponseStep(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public ListenableFuture<Object> apply(Object result) {
        return Futures.immediateFuture(value);
    }
}
