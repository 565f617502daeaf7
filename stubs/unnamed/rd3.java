// Stands in for the ad SDK's signal source interface (a() the signal, c() its source id).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface rd3 {
    ListenableFuture<Object> a();

    int c();
}
