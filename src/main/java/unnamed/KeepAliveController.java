/*
 * Shared, lazily created controller that reacts to screen-state changes: activation starts the
 * ScreenWakeHelper timer, and deactivation cancels that helper's pending timer task.
 */
package unnamed;

import android.os.Handler;

public final class KeepAliveController implements ScreenStateListener {
    public static KeepAliveController instance;
    public float brightness = 0.0F;
    public WakeStateListener stateListener;
    public HandlerTimer timer;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static KeepAliveController getInstance() {
        KeepAliveController controller;
        if (instance == null) {
            controller = new KeepAliveController();
            controller.brightness = 0.0F;
            instance = controller;
        }
        return instance;
    }

    @Override
    public final void setActive(boolean active) {
        if (active) {
            ScreenWakeHelper.INSTANCE.getClass();
            ScreenWakeHelper.startTimer();
        } else {
            ScreenWakeHelper.INSTANCE.getClass();
            Handler handler = ScreenWakeHelper.timerHandler;
            if (handler != null) {
                handler.removeCallbacks(ScreenWakeHelper.timerTask);
                ScreenWakeHelper.timerHandler = null;
            }
        }
    }
}
