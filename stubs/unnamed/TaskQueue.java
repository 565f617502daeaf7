// Stand-in for the ad SDK's task queue and the gate its worker waits on.
package unnamed;

import java.util.concurrent.Semaphore;

public final class TaskQueue {
    public final Semaphore gate = new Semaphore(0);
}
