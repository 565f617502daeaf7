/*
 * Runs on a worker thread and does network and preference I/O. Any exception, including a body
 * that is not JSON, dismisses the progress dialog (if one was given) from this worker thread.
 * UpdateSuccessRunnable is not posted in that case.
 */
package com.ixronor.vpn;

import android.app.Activity;
import android.app.ProgressDialog;

import org.json.JSONObject;

/** Worker of the older update path: fetches the profile file, merges it, then UpdateSuccessRunnable. */
class UpdateCheckRunnable implements Runnable {
    final Activity activity;
    final ProgressDialog progress;

    UpdateCheckRunnable(Activity activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    public void run() {
        try {
            JSONObject json = new JSONObject(OtpKeyAuthManager.httpGetSimple("https://vpn-update.example/vpn/profile.json"));
            OtpProfileLoader.mergeAndSaveRemoteProfile(this.activity, json);
            // Version defaults to "1.0" and Message to an empty string when the file lacks them.
            this.activity.runOnUiThread(new UpdateSuccessRunnable(this, json.optString("Version", "1.0"), json.optString("Message", "")));
        } catch (Exception e) {
            if (this.progress != null) this.progress.dismiss();
        }
    }
}
