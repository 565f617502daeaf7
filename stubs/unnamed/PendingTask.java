// Stand-in for play-services-tasks' Task: a result and the listeners waiting for it.
package unnamed;

import java.util.ArrayDeque;

public final class PendingTask {
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public boolean successful;
    public Object result;
    public Exception error;

    /**
     * Both setters here overwrite an earlier outcome, whereas a play-services task throws when it
     * is completed a second time.
     */
    public void setResult(Object value) {
        synchronized (this) {
            result = value;
            successful = true;
            complete = true;
        }
        flush();
    }

    public void setError(Exception value) {
        synchronized (this) {
            error = value;
            complete = true;
        }
        flush();
    }

    // Hands the task to every queued listener once it is complete.
    public void flush() {
        synchronized (this) {
            if (!complete) return;
        }
        ExecutorListener listener;
        while ((listener = listeners.poll()) != null) {
            listener.onComplete(this);
        }
    }

    public static final class ListenerQueue {
        public final ArrayDeque<ExecutorListener> queue = new ArrayDeque<>();

        public synchronized void enqueue(ExecutorListener listener) {
            queue.add(listener);
        }

        public synchronized ExecutorListener poll() {
            return queue.poll();
        }
    }
}
