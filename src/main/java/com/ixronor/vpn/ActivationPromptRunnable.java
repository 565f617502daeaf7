/*
 * Shows a short toast, then opens the activation dialog through
 * OtpKeyAuthManager.showActivationDialog with an expiry message. Its activity field is also read
 * by the activation, finish and packages listeners.
 */
package com.ixronor.vpn;

import android.app.Activity;
import android.widget.Toast;

class ActivationPromptRunnable implements Runnable {
    final Activity activity;

    ActivationPromptRunnable(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        Toast.makeText(this.activity, "⚠️ KEY หมดอายุหรือไม่ถูกต้อง ไม่สามารถเชื่อมต่อได้", 0).show();
        OtpKeyAuthManager.showActivationDialog(this.activity, "⚠️ KEY ของคุณหมดอายุแล้ว ไม่สามารถเชื่อมต่อได้\nกรุณากรอก KEY หรือต่ออายุเพื่อใช้งาน");
    }
}
