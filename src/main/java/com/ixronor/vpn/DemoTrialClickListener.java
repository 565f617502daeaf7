/*
 * Handles the activation dialog's demo button and allows one online trial per device. A click
 * first reads has_used_demo from the given preferences. When that flag is set, DemoHideRunnable
 * runs at once on the calling UI thread and no request is sent. Otherwise the listener shows
 * progress, disables the activate button and hides the error. A worker thread then asks the key
 * API's demo action with this device's id. DemoResponseRunnable gets the parsed reply, or
 * DemoFallbackRunnable gets any failure, and both run back on the UI thread.
 */
package com.ixronor.vpn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONObject;

/** Demo button of the activation dialog: one online trial per device, tracked in has_used_demo. */
class DemoTrialClickListener implements View.OnClickListener {
    final Activity activity;
    final SharedPreferences authSp;
    final ProgressBar progressBar;
    final Button btnSend;
    final Button btnDemo;
    final TextView descView;
    final TextView errorView;

    DemoTrialClickListener(Activity activity, SharedPreferences authSp, ProgressBar progressBar, Button btnSend, Button btnDemo, TextView descView, TextView errorView) {
        this.activity = activity;
        this.authSp = authSp;
        this.progressBar = progressBar;
        this.btnSend = btnSend;
        this.btnDemo = btnDemo;
        this.descView = descView;
        this.errorView = errorView;
    }

    public void onClick(View v) {
        if (this.authSp.getBoolean("has_used_demo", false)) {
            new DemoHideRunnable(this).run();
            return;
        }
        this.progressBar.setVisibility(0);
        this.btnSend.setEnabled(false);
        this.errorView.setVisibility(8);
        new Thread(new Runnable() {
            public void run() {
                DemoHideRunnable holder = new DemoHideRunnable(DemoTrialClickListener.this);
                try {
                    // The device id is URL-encoded because it goes into the query string. Any
                    // exception here takes the fallback path, such as a network error or a body
                    // that is not a JSON object.
                    JSONObject response = new JSONObject(OtpKeyAuthManager.httpGetSimple("https://service-host.example/api/vpn_api.php?action=demo&device_id=" + URLEncoder.encode(OtpKeyAuthManager.getDeviceId(activity), "UTF-8")));
                    activity.runOnUiThread(new DemoResponseRunnable(holder, response));
                } catch (Exception e) {
                    activity.runOnUiThread(new DemoFallbackRunnable(holder));
                }
            }
        }).start();
    }
}
