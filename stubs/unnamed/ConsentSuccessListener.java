// Stand-in for the app's consent-update success listener; with no consent required, no form is shown.
package unnamed;

import android.app.Activity;

public final class ConsentSuccessListener implements Runnable {
    public final ConsentHolder holder;
    public final Activity activity;

    public ConsentSuccessListener(ConsentHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
