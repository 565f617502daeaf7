// Stand-in for androidx.work's CoroutineWorker: a worker whose result future cancels its running job.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.concurrent.Future;

public class CoroutineWorker {
    public final SettableFuture future = new SettableFuture();
    public Future<?> job;

    public static void cancelJobIfCancelled(CoroutineWorker worker) {
        if (worker.future.isCancelled() && worker.job != null) {
            worker.job.cancel(true);
        }
    }
}
