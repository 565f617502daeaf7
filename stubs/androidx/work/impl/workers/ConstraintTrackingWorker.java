// Stand-in for androidx.work's ConstraintTrackingWorker: runs a delegate work only while its constraints hold.
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import unnamed.TrackingJob;

public class ConstraintTrackingWorker {
    /**
     * The future gets these strings, where androidx sets ListenableWorker.Result objects from
     * Result.retry() and Result.failure().
     */
    public static final String RETRY = "retry";
    public static final String FAILURE = "failure";

    public final SettableFuture future = new SettableFuture();
    public final Object lock = new Object();
    public final BooleanSupplier constraintsMet;
    public final Supplier<ListenableFuture<Object>> delegate;
    public volatile boolean areConstraintsUnmet;

    public ConstraintTrackingWorker(BooleanSupplier constraintsMet, Supplier<ListenableFuture<Object>> delegate) {
        this.constraintsMet = constraintsMet;
        this.delegate = delegate;
    }

    public static void setupAndRunConstraintTrackingWork(ConstraintTrackingWorker worker) {
        if (worker.delegate == null) {
            worker.future.set(FAILURE);
            return;
        }
        if (!worker.constraintsMet.getAsBoolean()) {
            worker.future.set(RETRY);
            return;
        }
        ListenableFuture<Object> inner;
        try {
            inner = worker.delegate.get();
        } catch (RuntimeException e) {
            worker.future.set(FAILURE);
            return;
        }
        inner.addListener(() -> completeFromDelegate(worker, inner), Runnable::run);
    }

    public static void cancelTrackingJob(TrackingJob job) {
        job.task.cancel(true);
    }

    public static void completeFromDelegate(ConstraintTrackingWorker worker, ListenableFuture<Object> inner) {
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(RETRY);
                return;
            }
            try {
                worker.future.set(inner.get());
            } catch (Exception e) {
                worker.future.setException(e);
            }
        }
    }
}
