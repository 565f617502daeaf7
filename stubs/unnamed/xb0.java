// Stands in for the ad SDK's listenable future interface (bundled library fragment).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface xb0 extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
