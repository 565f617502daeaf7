/*
 * Makes a blocking HTTP GET for a demo key tied to this device's id, then posts the outcome to the
 * given handler so the view changes run on the handler's thread. On success it saves the returned
 * key and expiry, closes the active dialog, shows a toast and checks for updates. A refusal from
 * the server shows its message instead. Any exception, whether from the request, the encoding or
 * the JSON parsing, leads to the same local 30-minute demo that DemoFallbackRunnable grants.
 */
package com.ixronor.vpn;

import android.os.Handler;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

class DemoRequestRunnable implements Runnable {
    final DemoClickListener outer;
    final Handler handler;

    DemoRequestRunnable(DemoClickListener outer, Handler handler) {
        this.outer = outer;
        this.handler = handler;
    }

    public void run() {
        try {
            // URL-encoding the device id keeps characters such as '&' or spaces from breaking the
            // query string.
            JSONObject response = new JSONObject(OtpKeyAuthManager.httpGetSimple("https://service-host.example/api/vpn_api.php?action=demo&device_id=" + URLEncoder.encode(OtpKeyAuthManager.getDeviceId(this.outer.activity), "UTF-8")));
            final JSONObject result = response;
            this.handler.post(new Runnable() {
                public void run() {
                    // Both outcomes restore the spinner and the button before anything else, so
                    // the form becomes usable again.
                    DemoRequestRunnable.this.outer.progressBar.setVisibility(8);
                    DemoRequestRunnable.this.outer.btnSend.setEnabled(true);
                    // optBoolean with the default false treats a missing or non-boolean "success"
                    // as a refusal.
                    if (result.optBoolean("success", false)) {
                        JSONObject data = result.optJSONObject("data");
                        // A missing "data" object gives an empty key code and expiry, and these
                        // empty values are still passed to saveAuth.
                        String keyCode = data != null ? data.optString("key_code", "") : "";
                        String expireDate = data != null ? data.optString("expire_date", "") : "";
                        OtpKeyAuthManager.saveAuth(DemoRequestRunnable.this.outer.activity, keyCode, "DEMO 30 นาที", expireDate);
                        if (OtpKeyAuthManager.activeDialog != null && OtpKeyAuthManager.activeDialog.isShowing()) {
                            OtpKeyAuthManager.activeDialog.dismiss();
                        }
                        Toast.makeText(DemoRequestRunnable.this.outer.activity, "🎉 เปิดใช้งานทดลองฟรี 30 นาทีสำเร็จ!", 1).show();
                        OtpUpdateManager.checkForUpdate(DemoRequestRunnable.this.outer.activity, false);
                        return;
                    }
                    // If the server sends no "message", the fixed default text is shown.
                    DemoRequestRunnable.this.outer.errorView.setText("⚠️ " + result.optString("message", "รับสิทธิ์ทดลองใช้ไม่สำเร็จ"));
                    DemoRequestRunnable.this.outer.errorView.setVisibility(0);
                }
            });
        } catch (Exception e) {
            // On any request failure, grant a local 30-minute demo
            this.handler.post(new Runnable() {
                public void run() {
                    DemoRequestRunnable.this.outer.progressBar.setVisibility(8);
                    DemoRequestRunnable.this.outer.btnSend.setEnabled(true);
                    // The expiry uses the same pattern as a server date string and is set
                    // 1,800,000 ms (30 minutes) ahead of the device clock.
                    String expireTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 1800000));
                    OtpKeyAuthManager.saveAuth(DemoRequestRunnable.this.outer.activity, "DEMO-30MIN-FREE", "DEMO 30 นาที", expireTime);
                    if (OtpKeyAuthManager.activeDialog != null && OtpKeyAuthManager.activeDialog.isShowing()) {
                        OtpKeyAuthManager.activeDialog.dismiss();
                    }
                    Toast.makeText(DemoRequestRunnable.this.outer.activity, "🎉 เริ่มต้นทดลองใช้งาน 30 นาทีเรียบร้อย!", 1).show();
                    OtpUpdateManager.checkForUpdate(DemoRequestRunnable.this.outer.activity, false);
                }
            });
        }
    }
}
