// Stands in for the ad SDK's settable future (bundled library fragment).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SettableResult implements PendingResult {
    public boolean done;
    public boolean cancelled;
    public Object value;
    public Throwable error;
    public final List<Object[]> listeners = new ArrayList<>();

    public boolean set(Object value) {
        return complete(value, null, false);
    }

    /**
     * Takes a null error and completes with a null value, while Guava's setException throws
     * NullPointerException.
     */
    public boolean setException(Throwable error) {
        return complete(null, error, false);
    }

    private boolean complete(Object value, Throwable error, boolean cancelled) {
        List<Object[]> ready;
        synchronized (this) {
            if (done) {
                return false;
            }
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
            done = true;
            notifyAll();
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        // An executor that throws stops the later listeners and reaches the caller, while Guava
        // catches and logs each listener's RuntimeException.
        for (Object[] l : ready) {
            ((Executor) l[1]).execute((Runnable) l[0]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    /**
     * mayInterrupt is ignored, while Guava records it for wasInterrupted and calls interruptTask.
     */
    @Override
    public boolean cancel(boolean mayInterrupt) {
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
