package unnamed;

import android.os.CountDownTimer;

import com.ixronor.vpn.ui.activity.MainActivity;

import java.util.Locale;

/**
 * Counts the session time down in timerTextView, once a second; when it runs out, an active
 * connection is ended.
 */
public final class SessionTimer extends CountDownTimer {
    public final MainActivity activity;

    public SessionTimer(MainActivity activity, long millisRemaining) {
        super(millisRemaining, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000L;
        activity.binding.timerTextView.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                seconds / 3600L, seconds / 60L % 60L, seconds % 60L));
    }

    @Override
    public void onFinish() {
        activity.binding.timerTextView.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", 0, 0, 0));
        if (ConnectionStatus.isConnected()) {
            activity.disconnect();
        }
    }
}
