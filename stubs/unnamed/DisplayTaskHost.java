// Stand-in for the ad SDK's native display host and its executor.
package unnamed;

import java.util.concurrent.Executor;

public final class DisplayTaskHost {
    public Executor executor;
}
