// Stand-in for play-services-tasks' success listener that runs its callback on an executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ExecutorListener {
    public final Executor executor;
    public final Consumer callback;

    public ExecutorListener(Executor executor, Consumer callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void onComplete(PendingTask task) {
        if (task.successful) {
            Object result = task.result;
            executor.execute(() -> callback.accept(result));
        }
    }
}
