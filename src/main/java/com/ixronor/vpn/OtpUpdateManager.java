/*
 * Checks the saved license key and pulls a fresh server config for it, then updates the screen. A
 * worker thread first verifies the key online; an expired key stops the run, disconnects, and
 * clears the stored key. Otherwise it fetches JSON from up to three endpoints in fixed order and
 * hands it to OtpProfileLoader.mergeAndSaveRemoteProfile by reflection. Back on the main thread it
 * refreshes the activity and shows a summary popup or a toast. Every UI step is posted through one
 * main-looper Handler. A manual check adds a progress dialog, a 15-second watchdog and error
 * alerts, while an automatic check fails silently.
 */
package com.ixronor.vpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Has only static members, so each checkForUpdate call owns its own dialog, handler and watchdog
 * and shares nothing with other calls except the SharedPreferences files.
 */
public class OtpUpdateManager {
    private static final String TAG = "OtpUpdate";

    // 🚀 3 URL สำหรับดึงคอนฟิก
    private static final String URL_1 = "https://vpn-update.example/api/vpn/update_app?key=";
    /**
     * URL_1 and URL_2 get the URL-encoded key appended directly after "key=".
     */
    private static final String URL_2 = "https://vpn-update.example/api/vpn?action=update_app&key=";
    /**
     * Last fallback, requested as is with no key appended.
     */
    private static final String URL_3 = "https://vpn-update.example/vpn/profile.json";

    /**
     * Returns at once; the network work runs on a new thread. isManual decides whether the user
     * sees a progress dialog, error alerts and the missing-key prompt, and it also forces the
     * summary popup on success.
     */
    public static void checkForUpdate(Activity activity, boolean isManual) {
        if (activity == null || activity.isFinishing()) return;

        SharedPreferences authPrefs = activity.getSharedPreferences("otp_vpn_auth", Context.MODE_PRIVATE);
        SharedPreferences fallbackPrefs = activity.getSharedPreferences("ixronor_vpn_auth", Context.MODE_PRIVATE);

        // The key is read from otp_vpn_auth first and from ixronor_vpn_auth only when that is
        // blank. Both are trimmed, so a key of spaces counts as missing.
        String savedKey = authPrefs.getString("license_key", "").trim();
        if (savedKey.isEmpty()) {
            savedKey = fallbackPrefs.getString("license_key", "").trim();
        }

        // With no key, an automatic run returns silently without any network call. A manual run
        // prompts the user and routes the OK button to the activation dialog.
        if (savedKey.isEmpty()) {
            if (isManual) {
                new AlertDialog.Builder(activity)
                        .setTitle("⚠️ กรุณากรอก KEY ก่อน")
                        .setMessage("คุณยังไม่ได้เปิดใช้งาน KEY\nกรุณากรอก KEY หรือกดทดลองใช้งานฟรีก่อนอัปเดต")
                        .setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OtpKeyAuthManager.showActivationDialog(activity);
                            }
                        })
                        .show();
            }
            return;
        }

        // A null progress marks an automatic run, and every later UI step checks for null before
        // touching it. It is final so the anonymous runnables can capture it.
        final ProgressDialog progress;
        if (isManual) {
            progress = new ProgressDialog(activity);
            progress.setMessage("กำลังตรวจสอบและอัปเดตเซิร์ฟเวอร์...");
            progress.setCancelable(false);
            progress.show();
        } else {
            progress = null;
        }

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Acts only if the dialog is still showing when it fires: it dismisses the dialog and
        // shows a generic failure alert. It does not stop the worker thread.
        final Runnable timeoutWatchdog = new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    try { progress.dismiss(); } catch (Throwable ignored) {}
                    if (!activity.isFinishing()) {
                        new AlertDialog.Builder(activity)
                                .setTitle("⚠️ อัปเดตไม่สำเร็จ")
                                .setMessage("อัปเดตไม่สำเร็จ กรุณาลองใหม่อีกครั้ง")
                                .setPositiveButton("ตกลง", null)
                                .show();
                    }
                }
            }
        };

        // Posted only for manual runs. The success path removes it. On the failure and expiry
        // paths the dialog is already dismissed, so isShowing is false when it fires and it does
        // nothing.
        if (progress != null) {
            mainHandler.postDelayed(timeoutWatchdog, 15000); // ⚙️ หมดเวลาใน 15 วินาที
        }

        // savedKey is reassigned above, so the inner class needs this effectively-final copy.
        final String authKey = savedKey;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The device id is sent only in the verify request below; the config URLs
                    // carry the key alone.
                    String deviceId = OtpKeyAuthManager.getDeviceId(activity);
                    String encodedKey = URLEncoder.encode(authKey, "UTF-8");
                    URLEncoder.encode(deviceId, "UTF-8");

                    // 🔐 เช็คสถานะอายุ KEY ออนไลน์ (สำหรับตรวจหาหมดอายุ)
                    try {
                        // A thrown error or a null response here is only logged, and the update
                        // goes on. Only a positive expiry result stops the run.
                        JSONObject verifyReq = new JSONObject();
                        verifyReq.put("action", "verify");
                        verifyReq.put("key", authKey);
                        verifyReq.put("device_id", deviceId);
                        verifyReq.put("ts", System.currentTimeMillis());
                        final JSONObject verifyRes = OtpKeyAuthManager.callApiSecure(verifyReq);
                        if (verifyRes != null) {
                            // Expired means is_expired is true, or success is explicitly false and
                            // the message contains the Thai expiry word. Example:
                            // {"success":false,"message":"bad key"} is not treated as expired, and
                            // the run continues to the fetch. A missing success counts as true.
                            boolean isExpired = verifyRes.optBoolean("is_expired", false) ||
                                    (!verifyRes.optBoolean("success", true) && verifyRes.optString("message", "").contains("หมดอายุ"));
                            if (isExpired) {
                                // Expiry handling runs on the main thread. The return below then
                                // ends the worker, so no config is fetched.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progress != null && progress.isShowing()) {
                                            try { progress.dismiss(); } catch (Throwable ignored) {}
                                        }
                                        try {
                                            // Reflective call to disconnect on the activity. If it is
                                            // absent or throws, the service class is stopped by
                                            // name instead, and that failure is ignored too.
                                            Method stopCoreMethod = activity.getClass().getMethod("disconnect");
                                            stopCoreMethod.invoke(activity);
                                        } catch (Throwable ignored) {
                                            try {
                                                Intent stopIntent = new Intent(activity, Class.forName("com.ixronor.vpn.service.vpn.UDPCoreService"));
                                                activity.stopService(stopIntent);
                                            } catch (Throwable ignored2) {}
                                        }
                                        // Clears the key and expiry from otp_vpn_auth only;
                                        // ixronor_vpn_auth is left as it is.
                                        activity.getSharedPreferences("otp_vpn_auth", Context.MODE_PRIVATE)
                                                .edit().remove("license_key").remove("license_expire").apply();
                                        Toast.makeText(activity, "⚠️ KEY หมดอายุการใช้งานแล้ว กรุณากรอก KEY ใหม่", Toast.LENGTH_LONG).show();
                                        OtpKeyAuthManager.showActivationDialog(activity, "⚠️ KEY ของคุณหมดอายุแล้ว\nกรุณากรอก KEY หรือต่ออายุเพื่อใช้งาน");
                                    }
                                });
                                return;
                            }
                        }
                    } catch (Throwable t) {
                        Log.w(TAG, "Verify online key error: " + t.getMessage());
                    }

                    // Tries URL_2, then URL_1, then URL_3. A response counts only if its trimmed
                    // text starts with "{". Example: if URL_2 returns an HTML error page, URL_1 is
                    // tried. httpGet also returns error-status bodies, so a JSON error body from
                    // URL_2 is accepted and ends the chain.
                    String res = null;

                    // 🚀 1. ลอง URL 2 ก่อน
                    try {
                        res = httpGet(URL_2 + encodedKey);
                    } catch (Exception e) {
                        Log.w(TAG, "URL 2 failed: " + e.getMessage());
                    }

                    // ลอง URL 1 ถ้ายังไม่ได้
                    if (res == null || !res.trim().startsWith("{")) {
                        try {
                            res = httpGet(URL_1 + encodedKey);
                        } catch (Exception e) {
                            Log.w(TAG, "URL 1 failed: " + e.getMessage());
                        }
                    }

                    // ลอง URL 3 ถ้า 2 สายไม่ได้
                    if (res == null || !res.trim().startsWith("{")) {
                        try {
                            res = httpGet(URL_3);
                        } catch (Exception e) {
                            Log.w(TAG, "URL 3 failed: " + e.getMessage());
                        }
                    }

                    // Only null or blank text is caught here. Non-JSON text left by the last
                    // attempt makes the JSONObject constructor throw, and the outer catch reports
                    // that.
                    if (res == null || res.trim().isEmpty()) {
                        notifyFail(activity, mainHandler, progress, isManual, "ไม่สามารถเชื่อมต่อเซิร์ฟเวอร์ได้ กรุณาตรวจสอบอินเทอร์เน็ต");
                        return;
                    }

                    final JSONObject json = new JSONObject(res);
                    // success fails the run only when it is present and false. The server's
                    // message, or a default, is shown to manual users.
                    if (json.has("success") && !json.optBoolean("success", true)) {
                        String customMsg = json.optString("message", "KEY ไม่ถูกต้องหรือหมดอายุการใช้งาน");
                        notifyFail(activity, mainHandler, progress, isManual, customMsg);
                        return;
                    }
                    // Servers is the only required key. Version and Message fall back to defaults
                    // below.
                    if (!json.has("Servers")) {
                        notifyFail(activity, mainHandler, progress, isManual, "ไม่พบข้อมูลเซิร์ฟเวอร์จากระบบ");
                        return;
                    }

                    final String ver = json.optString("Version", "1.0");
                    final String msg = json.optString("Message", "🚀 IXRONOR VPN อัปเดตเซิร์ฟเวอร์ Server 1-9 & เครือข่ายล่าสุดพร้อมใช้งาน!");

                    // Receives the activity as Context and the whole response object. Reflection
                    // wraps the real error in InvocationTargetException, so the message is taken
                    // from getCause when there is one.
                    try {
                        // A merge failure is logged and reported as a failed update.
                        Class<?> storeClass = Class.forName("com.ixronor.vpn.OtpProfileLoader");
                        java.lang.reflect.Method mergeMethod = storeClass.getMethod("mergeAndSaveRemoteProfile", Context.class, JSONObject.class);
                        mergeMethod.invoke(null, activity, json);
                    } catch (Throwable t) {
                        Log.e(TAG, "Error calling OtpProfileLoader", t);
                        notifyFail(activity, mainHandler, progress, isManual, "เกิดข้อผิดพลาด: " + (t.getCause() != null ? t.getCause() : t).getMessage());
                        return;
                    }

                    // 🔄 ดึง UI Thread กลับมาแสดงผลเสร็จสมบูรณ์
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progress != null) {
                                // Cancels the watchdog so a late timeout cannot show a failure
                                // alert over the success result.
                                mainHandler.removeCallbacks(timeoutWatchdog);
                                if (progress.isShowing()) {
                                    try { progress.dismiss(); } catch (Throwable ignored) {}
                                }
                            }
                            
                            // If the activity is finishing, the merged profile stays saved but no
                            // UI is touched.
                            if (!activity.isFinishing()) {
                                try {
                                    // Reflective call to refreshSelection. Failures are logged and the rest of
                                    // the UI update continues.
                                    Method reloadMethod = activity.getClass().getMethod("refreshSelection");
                                    reloadMethod.invoke(activity);
                                } catch (Throwable t) {
                                    Log.e(TAG, "Error reload UI", t);
                                }
                                try {
                                    TextView cfgVersion = (TextView) activity.findViewById(R.id.config_version);
                                    if (cfgVersion != null) {
                                        cfgVersion.setText(ver);
                                    }
                                } catch (Throwable ignored) {}

                                SharedPreferences authPrefs = activity.getSharedPreferences("otp_vpn_auth", Context.MODE_PRIVATE);
                                // The popup shows on every manual run and on the first automatic
                                // success only. The flag is written before showing, so later
                                // automatic runs get the short toast instead.
                                boolean hasShown = authPrefs.getBoolean("has_shown_welcome_popup", false);
                                
                                if (isManual || !hasShown) {
                                    // Mark as shown so it never shows automatically again
                                    authPrefs.edit().putBoolean("has_shown_welcome_popup", true).apply();
                                    
                                    String plan = authPrefs.getString("license_plan", "VIP");
                                    String exp = authPrefs.getString("license_expire", "");
                                    
                                    String rem = "พร้อมใช้งาน";
                                    // Uses whole-unit integer division. Example: 1 day 3 h left
                                    // gives days=1, so only the days are shown. 2 h 30 min gives
                                    // "2 hours 30 minutes". 45 min gives minutes only. An
                                    // unparsable date keeps the default ready text.
                                    if (!exp.isEmpty()) {
                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                            Date d = sdf.parse(exp);
                                            if (d != null) {
                                                long diff = d.getTime() - System.currentTimeMillis();
                                                if (diff > 0) {
                                                    // 24*3600*1000 is 86,400,000, which still fits in an
                                                    // int before the long division.
                                                    long days = diff / (24 * 3600 * 1000);
                                                    long hours = (diff / (3600 * 1000)) % 24;
                                                    long mins = (diff / (60 * 1000)) % 60;
                                                    if (days >= 1) {
                                                        rem = "คงเหลือ " + days + " วัน";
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
                                    
                                    // The carrier label is matched case-insensitively against
                                    // three names. Any other value, including null, falls back to
                                    // the WiFi/general label, since equalsIgnoreCase on the
                                    // literal accepts null.
                                    String net = OtpAutoNetworkHelper.detectOperator(activity);
                                    String netName = "🌐 WiFi / ทั่วไป";
                                    if ("TRUE".equalsIgnoreCase(net)) netName = "🔴 TRUE (ทรูมูฟ เอช)";
                                    else if ("DTAC".equalsIgnoreCase(net)) netName = "🔵 DTAC (ดีแทค)";
                                    else if ("AIS".equalsIgnoreCase(net)) netName = "🟢 AIS (เอไอเอส)";
                                    
                                    StringBuilder promoSb = new StringBuilder();
                                    promoSb.append("👤 : ").append(plan).append(" (ปกติ)\n\n");
                                    promoSb.append("📶 : ").append(netName).append("\n\n");
                                    promoSb.append("⌛ : ").append(rem);
                                    
                                    String promoMsg = msg;
                                    // optString already supplies a default for a missing Message,
                                    // but an empty or blank value from the server falls back to a
                                    // title built from the version.
                                    if (promoMsg == null || promoMsg.trim().isEmpty()) {
                                        promoMsg = "🚀 อัปเดต IXRONOR VPN V " + ver;
                                    }
                                    
                                    new AlertDialog.Builder(activity)
                                            .setTitle(promoMsg)
                                            .setMessage(promoSb.toString())
                                            .setPositiveButton("ตกลง", null)
                                            .show();
                                } else {
                                    Toast.makeText(activity, "⚡ อัปเดตข้อมูลเซิร์ฟเวอร์ล่าสุดเรียบร้อย", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    Log.e(TAG, "Update error", e);
                    notifyFail(activity, mainHandler, progress, isManual, "เกิดข้อผิดพลาด: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Always posts to the main thread and dismisses the dialog if it is showing. The alert appears
     * only for manual runs while the activity is alive, so automatic failures leave no trace but
     * the log.
     */
    private static void notifyFail(Activity activity, Handler handler, final ProgressDialog progress, final boolean isManual, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progress != null && progress.isShowing()) {
                    try { progress.dismiss(); } catch (Throwable ignored) {}
                }
                if (isManual && activity != null && !activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("⚠️ อัปเดตไม่สำเร็จ")
                            .setMessage(msg)
                            .setPositiveButton("ตกลง", null)
                            .show();
                }
            }
        });
    }

    /**
     * Connect and read each allow 6 seconds. Three slow endpoints can take longer than the
     * 15-second watchdog, which then reports failure first.
     */
    private static String httpGet(String urlStr) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(6000); // ⚙️ Timeout เชื่อมต่อ 6 วินาที
        conn.setReadTimeout(6000);    // ⚙️ Timeout อ่านข้อมูล 6 วินาที
        conn.setRequestProperty("User-Agent", "IXRONOR-VPN-Android/1.0");

        int code = conn.getResponseCode();
        // Status codes 200–399 read the normal stream. Other codes read the error stream, so a 404
        // page comes back as text rather than an exception. The method returns null when there is
        // no stream at all.
        InputStream is = (code >= 200 && code < 400) ? conn.getInputStream() : conn.getErrorStream();
        if (is == null) return null;

        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) sb.append(line).append("\n");
        br.close();
        conn.disconnect();
        return sb.toString();
    }
}
