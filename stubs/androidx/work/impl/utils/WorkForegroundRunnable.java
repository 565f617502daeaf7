// Stand-in for androidx.work's WorkForegroundRunnable: hands the worker's foreground info on unless cancelled.
package androidx.work.impl.utils;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.function.Supplier;

public final class WorkForegroundRunnable {
    public final SettableFuture future = new SettableFuture();
    public final Supplier<Object> foregroundInfo;

    public WorkForegroundRunnable(Supplier<Object> foregroundInfo) {
        this.foregroundInfo = foregroundInfo;
    }

    public static void requestForegroundInfo(WorkForegroundRunnable runnable, SettableFuture foregroundFuture) {
        if (!runnable.future.isCancelled()) {
            foregroundFuture.set(runnable.foregroundInfo.get());
        } else {
            foregroundFuture.cancel(true);
        }
    }
}
