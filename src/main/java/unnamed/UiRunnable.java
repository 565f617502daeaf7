/*
 * Carries preformatted inbound and outbound traffic strings to the main screen. run acts only for
 * kind 2; for every other kind it does nothing.
 */
package unnamed;

import com.ixronor.vpn.R;
import com.ixronor.vpn.ui.activity.MainActivity;

/**
 * Main-thread updates of the main screen; kind 2 shows the traffic totals.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String inText;
    public final String outText;

    public UiRunnable(int kind, MainActivity activity, String inText, String outText) {
        this.kind = kind;
        this.activity = activity;
        this.inText = inText;
        this.outText = outText;
    }

    @Override
    public void run() {
        if (kind == 2) {
            // Both strings fill the status_traffic format arguments in order, inbound then
            // outbound, and the result replaces statusNetwork's text.
            activity.binding.statusNetwork.setText(activity.getString(R.string.status_traffic, inText, outText));
        }
    }
}
