// Plain stand-in for the ads SDK's executors: one background thread and the main thread.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ads-init");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor mainExecutor = MainExecutors.mainThread;
}
