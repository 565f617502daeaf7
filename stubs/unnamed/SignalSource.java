// Stands in for the ad SDK's signal source interface (the signal and its source id).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalSource {
    ListenableFuture<Object> getSignal();

    int getSourceId();
}
