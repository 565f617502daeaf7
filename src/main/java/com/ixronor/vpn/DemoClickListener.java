/*
 * Starts a demo request from a button on a worker thread. The click first shows the progress bar,
 * disables the send button and hides the error view. DemoRequestRunnable then gets this listener
 * and a Handler on the main looper, so it can post results back to the UI thread.
 */
package com.ixronor.vpn;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Demo request without the one-trial flag; DemoRequestRunnable does the work. */
class DemoClickListener implements View.OnClickListener {
    final Activity activity;
    final ProgressBar progressBar;
    final Button btnSend;
    final TextView errorView;

    DemoClickListener(Activity activity, ProgressBar progressBar, Button btnSend, TextView errorView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.btnSend = btnSend;
        this.errorView = errorView;
    }

    public void onClick(View v) {
        // The visibility codes are platform constants: 0 is View.VISIBLE here and 8 below is
        // View.GONE.
        this.progressBar.setVisibility(0);
        this.btnSend.setEnabled(false);
        this.errorView.setVisibility(8);
        new Thread(new DemoRequestRunnable(this, new Handler(Looper.getMainLooper()))).start();
    }
}
