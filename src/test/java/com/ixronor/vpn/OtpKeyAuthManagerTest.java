/*
 * Exercises OtpKeyAuthManager's activation dialog against a HostActivity and a StubServer started
 * fresh for each test. The cases cover empty and refused key entry, dialog reuse and its buttons,
 * refused and already-used demo requests, the local demo granted when the key API is down, and an
 * expired stored key. Results are read from the dialog's views, the otp_vpn_auth preferences,
 * started intents, toasts and the requests the stub recorded. Background requests are awaited with
 * HostActivity.waitFor, which idles the main looper between polls.
 */
package com.ixronor.vpn;

import static com.ixronor.vpn.HostActivity.grantLocalDemo;
import static com.ixronor.vpn.HostActivity.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OtpKeyAuthManagerTest {
    final StubServer server = new StubServer();
    HostActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The dialog field is static and survives between tests, so it is cleared to keep a dialog
        // from an earlier test from being found there.
        OtpKeyAuthManager.activationDialog = null;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    <T extends View> T view(int id) {
        // Looks views up in the current activation dialog, so it throws NullPointerException when
        // no dialog has been shown.
        return OtpKeyAuthManager.activationDialog.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    SharedPreferences auth() {
        return activity.getSharedPreferences("otp_vpn_auth", 0);
    }

    @Test
    public void keyEntryWarnsWhenEmptyAndShowsTheRefusal() throws Exception {
        OtpKeyAuthManager.showActivationDialog(activity);
        // Activate with an empty field fails locally: the warning shows and no request reaches the
        // stub.
        view(R.id.btnActivate).performClick();
        assertEquals("⚠️ กรุณากรอกรหัส Key ก่อนทำรายการ", text(R.id.errorView));
        assertTrue(server.requests.isEmpty());

        ((EditText) view(R.id.inputKey)).setText(" ABC-123 ");
        view(R.id.btnActivate).performClick();
        // The progress bar turning GONE marks the end of the background request.
        waitFor(() -> view(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("⚠️ KEY ไม่ถูกต้อง", text(R.id.errorView));
        assertTrue(OtpKeyAuthManager.activationDialog.isShowing());
        assertFalse(auth().contains("license_key"));
        assertFalse(OtpKeyAuthManager.isKeyValid(activity));
    }

    @Test
    public void dialogIsNotStackedOpensPackagesAndLeavesTheApp() {
        OtpKeyAuthManager.showActivationDialog(activity);
        Dialog first = OtpKeyAuthManager.activationDialog;
        // A second call with a message reuses the open dialog and only replaces its description.
        OtpKeyAuthManager.showActivationDialog(activity, "again");
        assertSame(first, OtpKeyAuthManager.activationDialog);
        assertEquals("again", text(R.id.descView));

        view(R.id.btnPackages).performClick();
        // The packages button starts a view intent whose data is the packages page address.
        assertEquals("https://vpn.service-host.example/#packages", shadowOf(activity).getNextStartedActivity().getDataString());

        // Back acts on key-up only: after ACTION_DOWN the host is still running, and only
        // ACTION_UP finishes it.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // Exit finishes whichever activity the dialog was shown for, here a second host.
        Activity other = Robolectric.buildActivity(HostActivity.class).setup().get();
        OtpKeyAuthManager.showActivationDialog(other);
        view(R.id.btnExit).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void demoRefusalsShowTheMessageAndAlreadyUsedHidesTheButton() throws Exception {
        OtpKeyAuthManager.showActivationDialog(activity);
        // The stub answers the demo request with an already-used refusal: the message shows, the
        // demo button hides and has_used_demo is stored as true.
        view(R.id.btnDemo).performClick();
        waitFor(() -> view(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("⚠️ เคยใช้สิทธิ์ทดลองแล้ว", text(R.id.errorView));
        assertEquals(View.GONE, view(R.id.btnDemo).getVisibility());
        assertTrue(auth().getBoolean("has_used_demo", false));

        ((TextView) view(R.id.errorView)).setText("");
        // Calls the listener directly with a null view, since the button is now GONE; the refusal
        // repeats and still no license_key is stored.
        new DemoClickListener(activity, view(R.id.progressBar), view(R.id.btnActivate), view(R.id.errorView)).onClick(null);
        waitFor(() -> view(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("⚠️ เคยใช้สิทธิ์ทดลองแล้ว", text(R.id.errorView));
        assertFalse(auth().contains("license_key"));
    }

    @Test
    public void failingDemoRequestGrantsTheLocal30MinuteDemoAndChecksForUpdates() throws Exception {
        // The time taken before the grant bounds the expected expiry from below.
        long before = System.currentTimeMillis();
        grantLocalDemo(server, activity);
        assertEquals("DEMO-30MIN-FREE", auth().getString("license_key", null));
        assertEquals("DEMO 30 นาที", auth().getString("license_plan", null));
        long expire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(auth().getString("license_expire", "")).getTime();
        // The expiry must fall about 30 minutes after the grant (1,800,000 ms); the lower bound
        // leaves 10 s of slack because the stored time keeps only whole seconds.
        assertTrue(expire > before + 1_790_000 && expire <= System.currentTimeMillis() + 1_800_000);
        assertTrue(OtpKeyAuthManager.isKeyValid(activity));
        assertFalse(OtpKeyAuthManager.activationDialog.isShowing());
        assertEquals("🎉 เริ่มต้นทดลองใช้งาน 30 นาทีเรียบร้อย!", ShadowToast.getTextOfLatestToast());
        // The update check runs afterwards on its own thread, and the wait lasts until it has
        // called refreshSelection exactly once on the host.
        waitFor(() -> activity.refreshed == 1);
    }

    @Test
    public void expiredStoredKeyFailsTheCheckAndPrompts() {
        // Stores an expiry long past, so checkAuth must treat the key as expired and open the
        // dialog.
        OtpKeyAuthManager.saveAuth(activity, "DEMO-30MIN-FREE", "DEMO 30 นาที", "2020-01-01 00:00:00");
        OtpKeyAuthManager.checkAuth(activity);
        assertTrue(OtpKeyAuthManager.activationDialog.isShowing());

        // The refusal comes back at once; idling the main looper lets any posted toast appear
        // before it is read.
        assertFalse(OtpKeyAuthManager.isConnectAllowed(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("⚠️ KEY หมดอายุหรือไม่ถูกต้อง ไม่สามารถเชื่อมต่อได้", ShadowToast.getTextOfLatestToast());
        // The dialog's description now begins with the expired-key notice.
        assertTrue(text(R.id.descView).startsWith("⚠️ KEY ของคุณหมดอายุแล้ว"));
    }
}
