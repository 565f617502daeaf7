/*
 * Gates the app on a licence key. verifyKeyFromApi posts the key, device id and time to the key
 * API through callApiSecure and reports to a callback. saveAuth writes an accepted key, plan and
 * expiry to otp_vpn_auth, and isKeyValid later checks that expiry against the device clock. When
 * no valid key is stored, isConnectAllowed posts ActivationPromptRunnable and checkAuth opens the
 * activation dialog directly. showActivationDialog builds that dialog on the main thread and wires
 * its buttons to the listener classes. getDeviceId supplies the id for both the key check and the
 * demo request.
 */
package com.ixronor.vpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Key check: the key API verifies typed keys, otp_vpn_auth holds the accepted key and its expiry,
 * and the activation dialog is shown while no unexpired key is stored.
 */
public class OtpKeyAuthManager {
    /**
     * Endpoint for the POST key check. The demo request and the GET calls build their own URLs.
     */
    private static final String API_URL = "https://service-host.example/api/vpn_api.php";

    // Both names hold the same activation dialog.
    static Dialog activationDialog;
    static Dialog activeDialog;

    /**
     * On failure planName and expireDate are null and the message starts with a warning sign. On
     * success the message is sent without that prefix.
     */
    public interface VerifyCallback {
        void onResult(boolean success, String message, String planName, String expireDate);
    }

    /** Blocking; reports exactly once. Success only when the API says success and not expired. */
    static void verifyKeyFromApi(Activity activity, String key, VerifyCallback callback) {
        // res stays null if building or sending the request throws, including a JSONException from
        // put. The connection-failure message then goes to the caller.
        JSONObject res = null;
        try {
            JSONObject req = new JSONObject();
            req.put("action", "verify");
            req.put("key", key);
            req.put("device_id", getDeviceId(activity));
            req.put("ts", System.currentTimeMillis());
            res = callApiSecure(req);
        } catch (Throwable ignored) {}
        if (res == null) {
            callback.onResult(false, "⚠️ ไม่สามารถเชื่อมต่อเซิร์ฟเวอร์ได้ กรุณาตรวจสอบอินเทอร์เน็ต", null, null);
            return;
        }
        // The message is read before success is checked, so the server's own text is used on both
        // paths. The default text is used only when the reply has no message.
        String message = res.optString("message", "KEY ไม่ถูกต้องหรือหมดอายุการใช้งาน");
        // is_expired overrides success. For example, {success:true,is_expired:true} fails with "⚠️
        // " plus the message.
        if (!res.optBoolean("success", false) || res.optBoolean("is_expired", false)) {
            callback.onResult(false, "⚠️ " + message, null, null);
            return;
        }
        // This method never stores the key, so saveAuth is a separate step for the caller.
        JSONObject data = res.optJSONObject("data");
        // A reply without a data object is read flat, so plan_name and expire_date may sit at the
        // top level. A missing field becomes an empty string.
        if (data == null) data = res;
        callback.onResult(true, message, data.optString("plan_name", ""), data.optString("expire_date", ""));
    }

    /** POSTs the request as JSON to the key API; returns the parsed reply, or null on any failure. */
    static JSONObject callApiSecure(JSONObject req) {
        // Both timeouts are 6000 ms. Every failure, including a missing body or one that is not a
        // JSON object, ends as null. A 4xx or 5xx reply with a JSON body is still returned, so
        // callers judge it by its fields.
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(API_URL).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream ends the request body before readBody asks for the status code.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(req.toString().getBytes("UTF-8"));
            }
            return new JSONObject(readBody(conn));
        } catch (Throwable t) {
            return null;
        }
    }

    /** GETs the URL and returns the body for any status (null when there is none). */
    static String httpGetSimple(String url) throws Exception {
        // Unlike callApiSecure this throws on failure, so callers must catch. With no method set,
        // HttpURLConnection sends a GET.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(6000);
        conn.setReadTimeout(6000);
        return readBody(conn);
    }

    private static String readBody(HttpURLConnection conn) throws Exception {
        int code = conn.getResponseCode();
        // For status 400 and above the error stream is read, so an HTTP error still returns its
        // body. getErrorStream may give null, and then the method returns null.
        InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        if (is == null) return null;
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) sb.append(line).append('\n');
        }
        conn.disconnect();
        return sb.toString();
    }

    /** ANDROID_ID, or else an id made once and kept in otp_vpn_auth; never null. */
    static synchronized String getDeviceId(Context context) {
        // Synchronized, so two threads cannot each create and store a different fallback UUID.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        SharedPreferences sp = context.getSharedPreferences("otp_vpn_auth", 0);
        id = sp.getString("device_id", null);
        // The UUID is made only when none is stored. commit writes synchronously, so the id is
        // saved before it is returned.
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).commit();
        }
        return id;
    }

    /**
     * Always sets key_status to active. expire must use the yyyy-MM-dd HH:mm:ss form that
     * isKeyValid parses, or the stored key will count as invalid.
     */
    static void saveAuth(Context context, String key, String plan, String expire) {
        context.getSharedPreferences("otp_vpn_auth", 0).edit()
                .putString("license_key", key)
                .putString("license_plan", plan)
                .putString("license_expire", expire)
                .putString("key_status", "active")
                .commit();
    }

    /** A stored key counts only while its expiry (yyyy-MM-dd HH:mm:ss, device time) is ahead. */
    public static boolean isKeyValid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("otp_vpn_auth", 0);
        // A missing, empty or whitespace-only key fails before any date parsing.
        if (sp.getString("license_key", "").trim().isEmpty()) return false;
        try {
            // The pattern uses the device's default time zone. "2030-01-01 00:00:00" parses, but
            // an empty value or a date-only "2030-01-01" throws ParseException and yields false.
            Date exp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(sp.getString("license_expire", ""));
            // The comparison is strict, so an expiry equal to the current millisecond already
            // counts as expired.
            return exp != null && exp.getTime() > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * May be called from any thread. The prompt is posted to the UI thread, and false is returned
     * at once without waiting for it.
     */
    public static boolean isConnectAllowed(Activity activity) {
        if (isKeyValid(activity)) return true;
        activity.runOnUiThread(new ActivationPromptRunnable(activity));
        return false;
    }

    /**
     * Does nothing while a valid key is stored.
     */
    public static void checkAuth(Activity activity) {
        if (!isKeyValid(activity)) showActivationDialog(activity);
    }

    public static void showActivationDialog(Activity activity) {
        showActivationDialog(activity, "กรุณากรอก KEY เพื่อเริ่มต้นใช้งาน");
    }

    /** Builds the dialog once per activity; a second call only replaces its text. */
    public static void showActivationDialog(final Activity activity, final String message) {
        // A null, finishing or destroyed activity cannot host a dialog, so the call is dropped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // A call from a worker thread re-posts itself to the UI thread and returns, so the rest
        // runs only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    showActivationDialog(activity, message);
                }
            });
            return;
        }
        // When this activity's dialog is already showing, only its text changes, so dialogs never
        // stack. A different activity, or a dismissed dialog, gets a new dialog that replaces the
        // static fields.
        if (activationDialog != null && activationDialog.isShowing() && activationDialog.getOwnerActivity() == activity) {
            ((TextView) activationDialog.findViewById(R.id.descView)).setText(message);
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_activation, null);
        TextView descView = view.findViewById(R.id.descView);
        EditText inputKey = view.findViewById(R.id.inputKey);
        TextView errorView = view.findViewById(R.id.errorView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        Button btnActivate = view.findViewById(R.id.btnActivate);
        Button btnDemo = view.findViewById(R.id.btnDemo);
        descView.setText(message);
        SharedPreferences authSp = activity.getSharedPreferences("otp_vpn_auth", 0);
        // The demo button is hidden once the trial is used. DemoTrialClickListener also checks the
        // flag on each click.
        if (authSp.getBoolean("has_used_demo", false)) btnDemo.setVisibility(View.GONE);

        // One ActivationPromptRunnable is shared as owner by the activate, packages and exit
        // buttons and by the key listener.
        ActivationPromptRunnable owner = new ActivationPromptRunnable(activity);
        btnActivate.setOnClickListener(new ActivateKeyClickListener(owner, inputKey, errorView, progressBar, btnActivate));
        btnDemo.setOnClickListener(new DemoTrialClickListener(activity, authSp, progressBar, btnActivate, btnDemo, descView, errorView));
        view.findViewById(R.id.btnPackages).setOnClickListener(new OpenPackagesClickListener(owner));
        view.findViewById(R.id.btnExit).setOnClickListener(new FinishAppClickListener(owner));

        // Not cancelable and not closed by an outside touch, so only its buttons and the key
        // listener can close it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new FinishAppKeyListener(owner));
        dialog.setOwnerActivity(activity);
        // Stored before show, so the next call's showing check can find it.
        activationDialog = activeDialog = dialog;
        dialog.show();
    }
}
