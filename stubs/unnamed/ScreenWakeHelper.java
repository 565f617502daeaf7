// Stands in for the keep-alive wake timer: a main-looper handler that re-posts timerTask.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ScreenWakeHelper {
    public static final ScreenWakeHelper INSTANCE = new ScreenWakeHelper();
    public static final long INTERVAL_MS = 60_000;
    public static Handler timerHandler;
    public static final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            Handler handler = timerHandler;
            if (handler != null) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public static void startTimer() {
        if (timerHandler == null) {
            timerHandler = new Handler(Looper.getMainLooper());
            timerHandler.postDelayed(timerTask, INTERVAL_MS);
        }
    }
}
