// Stand-in for the in-app update manager (a store service that cannot be had here): no update is ever offered.
package unnamed;

import android.content.Context;

public final class ConfigRepository {
    // The store's availability codes: 1 not available, 2 available, 3 an update already in progress.
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int UPDATE_IN_PROGRESS = 3;

    public final Context context;

    public ConfigRepository(Context context) {
        this.context = context;
    }

    // The update info is the availability code.
    public PendingTask fetch() {
        PendingTask task = new PendingTask();
        task.setResult(UPDATE_NOT_AVAILABLE);
        return task;
    }
}
