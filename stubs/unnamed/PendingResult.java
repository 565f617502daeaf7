// Stands in for the ad SDK's result of a remote call or load; a Guava ListenableFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingResult extends ListenableFuture<Object> {
}
