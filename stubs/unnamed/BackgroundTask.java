// Stand-in for the consent SDK's background update request: nothing to fetch, so it ends at once with success.
package unnamed;

import android.app.Activity;

public final class BackgroundTask implements Runnable {
    public final ConsentComponent component;
    public final Activity activity;
    public final Object params;
    public final ConsentSuccessListener success;
    public final Callbacks failure;
    public final int kind;

    public BackgroundTask(ConsentComponent component, Activity activity, Object params,
            ConsentSuccessListener success, Callbacks failure, int kind) {
        this.component = component;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConsentInfo info = success.holder.consentInfo;
        synchronized (info.lock) {
            info.requestPending = false;
        }
        activity.runOnUiThread(success);
    }
}
