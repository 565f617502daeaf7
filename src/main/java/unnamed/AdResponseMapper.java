/*
 * Maps a value to a future tied to the stored source future, for use as an AsyncFunction in Guava
 * future chains; kind is fixed at construction and selects the branch.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * kind picks the mapping. 0 chains source through Futures.transformAsync with AdResponseStep, 1 rejects a null value, and any
 * other value returns source unchanged.
 */
public final class AdResponseMapper implements AsyncFunction<Object, Object> {
    public final int kind;
    public final ListenableFuture<Object> source;

    public AdResponseMapper(int kind, ListenableFuture<Object> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ListenableFuture<Object> apply(final Object value) {
        int kind = this.kind;
        ListenableFuture<Object> source = this.source;
        switch (kind) {
            case 0:
                // The step receives this mapper, the code 2 and the value. directExecutor runs it
                // on the thread that completes source, or at once if source is already done.
                return Futures.transformAsync(source, new AdResponseStep(this, 2, value), MoreExecutors.directExecutor());
            case 1:
                if (value == null) {
                    // Failing through the returned future, rather than throwing, lets the error
                    // reach the chain's listeners.
                    return Futures.immediateFailedFuture(new AdLoadException(1, "Retrieve required value in native ad response failed."));
                }
                return source;
            default:
                return source;
        }
    }
}
