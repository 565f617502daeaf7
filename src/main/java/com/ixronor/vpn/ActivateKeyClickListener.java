/*
 * Checks a typed license key and then either stores the license details or shows why the key was
 * refused. The click handler checks the input, shows the spinner and disables the button, then
 * calls OtpKeyAuthManager.verifyKeyFromApi from a new thread. The callback is moved onto the UI
 * thread, where it resets the spinner and button and applies the result. The activity comes from
 * the ActivationPromptRunnable that is passed in.
 */
package com.ixronor.vpn;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

class ActivateKeyClickListener implements View.OnClickListener {
    final ActivationPromptRunnable outer;
    final EditText inputKey;
    final TextView errorView;
    final ProgressBar progressBar;
    final Button btnActivate;
    ActivateKeyClickListener(ActivationPromptRunnable outer, EditText inputKey, TextView errorView, ProgressBar progressBar, Button btnActivate) {
        this.outer = outer;
        this.inputKey = inputKey;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.btnActivate = btnActivate;
    }

    public void onClick(View v) {
        // Trimming means a key made only of spaces counts as empty, and leading or trailing spaces
        // are never sent or saved.
        final String enteredKey = this.inputKey.getText().toString().trim();
        if (enteredKey.isEmpty()) {
            this.errorView.setText("⚠️ กรุณากรอกรหัส Key ก่อนทำรายการ");
            // 0 is View.VISIBLE. The early return starts no thread and leaves the spinner and
            // button as they were.
            this.errorView.setVisibility(0);
            return;
        }
        this.errorView.setVisibility(8);
        this.progressBar.setVisibility(0);
        // The button stays disabled until the callback runs, so a second click cannot start a
        // parallel request while one is pending.
        this.btnActivate.setEnabled(false);
        new Thread(new Runnable() {
            public void run() {
                OtpKeyAuthManager.verifyKeyFromApi(ActivateKeyClickListener.this.outer.activity, enteredKey, new OtpKeyAuthManager.VerifyCallback() {
                    public void onResult(final boolean success, final String message, final String planName, final String expireDate) {
                        // The callback's thread is not fixed here, so the view changes and the
                        // toast are posted with runOnUiThread.
                        ActivateKeyClickListener.this.outer.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                ActivateKeyClickListener.this.progressBar.setVisibility(8);
                                ActivateKeyClickListener.this.btnActivate.setEnabled(true);
                                if (success) {
                                    // Mode 0 is MODE_PRIVATE. apply() writes asynchronously, and
                                    // key_status is set to "active" together with the key, plan
                                    // and expiry.
                                    SharedPreferences.Editor editor = ActivateKeyClickListener.this.outer.activity.getSharedPreferences("otp_vpn_auth", 0).edit();
                                    editor.putString("license_key", enteredKey);
                                    editor.putString("license_plan", planName);
                                    editor.putString("license_expire", expireDate);
                                    editor.putString("key_status", "active");
                                    editor.apply();
                                    Toast.makeText(ActivateKeyClickListener.this.outer.activity, "🎉 ยินดีต้อนรับ! " + message, 1).show();
                                    // activationDialog is a static field. Setting it to null after
                                    // dismissing means later checks see no open dialog.
                                    if (OtpKeyAuthManager.activationDialog != null && OtpKeyAuthManager.activationDialog.isShowing()) {
                                        OtpKeyAuthManager.activationDialog.dismiss();
                                        OtpKeyAuthManager.activationDialog = null;
                                    }
                                } else {
                                    // On failure the callback's message is shown as it is, and the
                                    // re-enabled button allows a retry.
                                    ActivateKeyClickListener.this.errorView.setText(message);
                                    ActivateKeyClickListener.this.errorView.setVisibility(0);
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }
}
