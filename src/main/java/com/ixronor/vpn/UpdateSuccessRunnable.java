/*
 * Shows the outcome of a successful config update on behalf of an UpdateCheckRunnable, reading its
 * activity and progress fields. It dismisses the progress dialog, reflectively calls the
 * activity's refreshSelection, and sets the version label. It then shows a dialog with the license
 * plan, the detected carrier and the remaining license time, followed by the server message. It
 * touches views and dialogs, so it must run on the main thread.
 */
package com.ixronor.vpn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class UpdateSuccessRunnable implements Runnable {
    /**
     * Supplies the activity and progress dialog. owner.activity is dereferenced without a null
     * check.
     */
    final UpdateCheckRunnable owner;
    final String version;
    final String message;

    UpdateSuccessRunnable(final UpdateCheckRunnable owner, final String version, final String message) {
        this.owner = owner;
        this.version = version;
        this.message = message;
    }

    @Override
    public void run() {
        if (owner.progress != null && owner.progress.isShowing()) {
            owner.progress.dismiss();
        }

        // If the activity is finishing, it stops after dismissing the dialog, with no refresh and
        // no popup.
        if (owner.activity.isFinishing()) return;

        try {
            Method reloadMethod = owner.activity.getClass().getMethod("refreshSelection");
            reloadMethod.invoke(owner.activity);
        } catch (Throwable t) {
            Log.e("OtpUpdate", "Error reload UI", t);
        }

        try {
            TextView cfgVersion = (TextView) owner.activity.findViewById(R.id.config_version);
            if (cfgVersion != null) {
                cfgVersion.setText(version);
            }
        } catch (Throwable ignored) {}

        SharedPreferences authPrefs = owner.activity.getSharedPreferences("otp_vpn_auth", Context.MODE_PRIVATE);
        String plan = authPrefs.getString("license_plan", "VIP");
        String exp = authPrefs.getString("license_expire", "");

        String rem = "พร้อมใช้งาน";
        if (!exp.isEmpty()) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date d = sdf.parse(exp);
                if (d != null) {
                    long diff = d.getTime() - System.currentTimeMillis();
                    // Unlike a days-only display, days here keep the hours. Example: 1 day 3 h
                    // left gives "1 day 3 hours", 45 min gives minutes only, and a past date gives
                    // the expired text.
                    if (diff > 0) {
                        long days = diff / (24 * 3600 * 1000);
                        long hours = (diff / (3600 * 1000)) % 24;
                        long mins = (diff / (60 * 1000)) % 60;
                        if (days > 0) {
                            rem = "คงเหลือ " + days + " วัน " + hours + " ชั่วโมง";
                        } else if (hours > 0) {
                            rem = "คงเหลือ " + hours + " ชั่วโมง " + mins + " นาที";
                        } else {
                            rem = "คงเหลือ " + mins + " นาที";
                        }
                    } else {
                        rem = "หมดอายุแล้ว";
                    }
                }
            } catch (Throwable ignored) {}
        }

        String net = OtpAutoNetworkHelper.detectOperator(owner.activity);
        String netName = "🌐 WiFi / ทั่วไป";
        if ("TRUE".equalsIgnoreCase(net)) netName = "🔴 TRUE (ทรูมูฟ เอช)";
        else if ("DTAC".equalsIgnoreCase(net)) netName = "🔵 DTAC (ดีแทค)";
        else if ("AIS".equalsIgnoreCase(net)) netName = "🟢 AIS (เอไอเอส)";

        // Three status lines come first, then a heavy-rule separator line, then the server message
        // appended unchanged.
        StringBuilder sb = new StringBuilder();
        sb.append("👤 สถานะบัญชี: ").append(plan).append(" (ปกติ)\n");
        sb.append("📶 เครือข่ายที่พบ: ").append(netName).append("\n");
        sb.append("⏳ เวลาคงเหลือ: ").append(rem).append("\n");
        sb.append("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n");
        sb.append(message);

        new AlertDialog.Builder(owner.activity)
                .setTitle("🎉 อัปเดตคอนฟิกสำเร็จ (v" + version + ")")
                .setMessage(sb.toString())
                .setPositiveButton("ตกลง", null)
                .show();
    }
}
