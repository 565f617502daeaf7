// Stand-in for androidx.work's constraint tracking job: the running task that watches the constraints.
package unnamed;

import java.util.concurrent.Future;

public final class TrackingJob {
    public final Future<?> task;

    public TrackingJob(Future<?> task) {
        this.task = task;
    }
}
