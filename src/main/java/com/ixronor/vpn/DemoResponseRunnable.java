/*
 * Applies a demo response that has already been parsed, using the views and authSp of the
 * DemoTrialClickListener reached through DemoHideRunnable. On success it sets has_used_demo, saves
 * the returned key and expiry, closes the active dialog, shows a toast and checks for updates. On
 * failure it shows the server message, and for two specific message phrases it also sets the flag
 * and hides the demo button.
 */
package com.ixronor.vpn;

import android.widget.Toast;

import org.json.JSONObject;

class DemoResponseRunnable implements Runnable {
    final DemoHideRunnable outer;
    final JSONObject response;

    DemoResponseRunnable(DemoHideRunnable outer, JSONObject response) {
        this.outer = outer;
        this.response = response;
    }

    public void run() {
        this.outer.outer.progressBar.setVisibility(8);
        this.outer.outer.btnSend.setEnabled(true);
        if (this.response.optBoolean("success", false)) {
            this.outer.outer.authSp.edit().putBoolean("has_used_demo", true).apply();
            JSONObject data = this.response.optJSONObject("data");
            // A missing "data" object makes both values empty strings, and they are still saved.
            String keyCode = data != null ? data.optString("key_code", "") : "";
            String expireDate = data != null ? data.optString("expire_date", "") : "";
            OtpKeyAuthManager.saveAuth(this.outer.outer.activity, keyCode, "DEMO 30 นาที", expireDate);
            if (OtpKeyAuthManager.activeDialog != null && OtpKeyAuthManager.activeDialog.isShowing()) {
                OtpKeyAuthManager.activeDialog.dismiss();
            }
            Toast.makeText(this.outer.outer.activity, "🎉 เปิดใช้งานทดลองฟรี 30 นาทีสำเร็จ!", 1).show();
            OtpUpdateManager.checkForUpdate(this.outer.outer.activity, false);
            return;
        }
        String msgText = this.response.optString("message", "รับสิทธิ์ทดลองใช้ไม่สำเร็จ");
        // The match is on substrings of the server's text, so only a message containing one of
        // these exact phrases hides the demo option.
        if (msgText.contains("เคยใช้สิทธิ์") || msgText.contains("จำกัด 1")) {
            this.outer.outer.authSp.edit().putBoolean("has_used_demo", true).apply();
            this.outer.outer.btnDemo.setVisibility(8);
            this.outer.outer.descView.setText("กรุณากรอก KEY เพื่อเริ่มต้นใช้งาน");
        }
        // This runs in both failure branches, so every refusal shows its message.
        this.outer.outer.errorView.setText("⚠️ " + msgText);
        this.outer.outer.errorView.setVisibility(0);
    }
}
