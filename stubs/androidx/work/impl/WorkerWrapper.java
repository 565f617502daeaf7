// Stand-in for androidx.work's WorkerWrapper: starts the worker once its expedited set-up is done.
package androidx.work.impl;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class WorkerWrapper {
    public final SettableFuture result = new SettableFuture();
    public final Callable<Object> work;

    public WorkerWrapper(Callable<Object> work) {
        this.work = work;
    }

    public static void startWork(WorkerWrapper wrapper, ListenableFuture<Object> expedited) {
        if (wrapper.result.isCancelled()) {
            return;
        }
        try {
            expedited.get();
            wrapper.result.set(wrapper.work.call());
        } catch (Throwable t) {
            wrapper.result.setException(t);
        }
    }
}
