// Stands in for the ad SDK's executor holder; h runs tasks on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class ok2 {
    public static final Executor h = Runnable::run;
}
