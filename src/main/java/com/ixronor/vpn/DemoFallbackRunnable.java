/*
 * Grants a demo computed on the device, 30 minutes long. It resets the spinner and send button of
 * the DemoTrialClickListener reached through DemoHideRunnable, saves a fixed demo key, closes the
 * active dialog, shows a toast and calls OtpUpdateManager.checkForUpdate with false.
 */
package com.ixronor.vpn;

import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DemoFallbackRunnable implements Runnable {
    final DemoHideRunnable outer;

    DemoFallbackRunnable(DemoHideRunnable outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.outer.progressBar.setVisibility(8);
        this.outer.outer.btnSend.setEnabled(true);
        // 1,800,000 ms is 30 minutes, so at 10:00:00 local time the stored expiry is "…10:30:00".
        // Locale.US keeps the digits ASCII.
        String expireTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 1800000));
        OtpKeyAuthManager.saveAuth(this.outer.outer.activity, "DEMO-30MIN-FREE", "DEMO 30 นาที", expireTime);
        if (OtpKeyAuthManager.activeDialog != null && OtpKeyAuthManager.activeDialog.isShowing()) {
            OtpKeyAuthManager.activeDialog.dismiss();
        }
        Toast.makeText(this.outer.outer.activity, "🎉 เริ่มต้นทดลองใช้งาน 30 นาทีเรียบร้อย!", 1).show();
        OtpUpdateManager.checkForUpdate(this.outer.outer.activity, false);
    }
}
