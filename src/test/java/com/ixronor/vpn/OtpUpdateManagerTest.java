/*
 * Drives OtpUpdateManager.checkForUpdate against a local StubServer from a Robolectric
 * HostActivity, and checks which dialogs, toasts, requests and profile merges follow each outcome.
 * Each test starts the server and builds a fresh activity. It also clears the static
 * OtpKeyAuthManager.activationDialog, so a dialog left from an earlier test cannot satisfy an
 * assertion. Result dialogs arrive asynchronously, so the helpers wait until a newer non-progress
 * dialog is the latest before reading it. The boolean argument separates the automatic check,
 * which the tests expect to stay silent on a missing key or a failure, from the manual one, which
 * they expect to answer with a dialog.
 */
package com.ixronor.vpn;

import static com.ixronor.vpn.HostActivity.grantLocalDemo;
import static com.ixronor.vpn.HostActivity.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ProfileSource;
import unnamed.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OtpUpdateManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Created per test instance, started in setUp and stopped in tearDown; tests read its requests
     * list and may point its profile at a temporary file.
     */
    final StubServer server = new StubServer();
    HostActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The field is static, so it is reset here; only then can the first test assert that the
        // manual check itself opened the activation dialog.
        OtpKeyAuthManager.activationDialog = null;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    static AlertDialog latest() {
        // Robolectric keeps the most recently shown AlertDialog, and ProgressDialog is an
        // AlertDialog subclass, so a progress dialog can be the latest one; the value is null
        // before any dialog is shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // Waits for a result dialog newer than the given one (the progress dialog does not count).
    static AlertDialog next(AlertDialog before) throws Exception {
        // Polls until the latest dialog is a different object from before and is not a progress
        // dialog; passing null waits for the first result dialog.
        waitFor(() -> latest() != before && !(latest() instanceof ProgressDialog));
        return latest();
    }

    static String title(AlertDialog d) {
        return shadowOf(d).getTitle().toString();
    }

    @Test
    public void withoutKeyAutomaticIsSilentAndManualAsksForTheKey() throws Exception {
        // With no key stored, the automatic check shows nothing, even after the main looper has
        // run all queued work.
        OtpUpdateManager.checkForUpdate(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, latest());

        OtpUpdateManager.checkForUpdate(activity, true);
        assertEquals("⚠️ กรุณากรอก KEY ก่อน", title(latest()));
        // The positive button of the key prompt opens the activation dialog, and the last
        // assertion proves that neither mode sent a request.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OtpKeyAuthManager.activationDialog.isShowing());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void successMergesTheProfileAndShowsThePopupOnceAutomaticallyAlwaysManually() throws Exception {
        // Granting the demo key leads to a result popup with no further call here, and that path
        // refreshes the activity once.
        grantLocalDemo(server, activity);
        AlertDialog popup = next(latest());
        assertEquals(1, activity.refreshed);
        assertEquals("IXRONOR VPN stand-in profile", title(popup));
        assertTrue(shadowOf(popup).getMessage().toString().contains("DEMO 30 นาที"));
        assertEquals("1.1", ((TextView) activity.findViewById(R.id.config_version)).getText().toString());
        // The last three requests give the order: two forms of the update_app endpoint, each sent
        // with the key, then the profile file.
        assertEquals(Arrays.asList("GET /api/vpn?action=update_app&key=DEMO-30MIN-FREE",
                "GET /api/vpn/update_app?key=DEMO-30MIN-FREE", "GET /vpn/profile.json"),
                server.requests.subList(server.requests.size() - 3, server.requests.size()));

        // Reads the merged data back through ProfileSource to confirm that two server items and
        // the network item were stored.
        ProfileSource source = new ProfileSource();
        source.context = activity;
        assertEquals(2, source.getServerConfigs().items.size());
        assertEquals("Server 2", source.getServerConfigs().getItem(1).getProfile().get("-43336698374514").getString());
        assertEquals("Direct", source.getNetworkConfigs().getItem(0).getProfile().get("-52871525771634").getString());

        // A second automatic check refreshes again but opens no new popup, only a toast, so the
        // same popup object stays the latest dialog.
        OtpUpdateManager.checkForUpdate(activity, false);
        waitFor(() -> activity.refreshed == 2);
        assertSame(popup, latest());
        assertEquals("⚡ อัปเดตข้อมูลเซิร์ฟเวอร์ล่าสุดเรียบร้อย", ShadowToast.getTextOfLatestToast());

        // The manual check shows the popup again as a new dialog object.
        OtpUpdateManager.checkForUpdate(activity, true);
        AlertDialog again = next(popup);
        assertNotSame(popup, again);
        assertEquals("IXRONOR VPN stand-in profile", title(again));
    }

    @Test
    public void failuresShowTheirDialogOnlyWhenManual() throws Exception {
        // The profile now comes from a temporary file, and each step rewrites its content.
        server.profile = tmp.newFile().toPath();
        Files.writeString(server.profile, "{\"success\":false,\"message\":\"x\"}");
        grantLocalDemo(server, activity);
        AlertDialog before = latest();
        // The automatic run started by the grant has no dialog to wait for. So the test waits for
        // the profile request, sleeps briefly and drains the main looper before it asserts that no
        // dialog was added.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.endsWith("/vpn/profile.json")));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, latest());

        // Each pair holds a profile body and the start of the expected failure message: a server
        // message, a body without server data, unparsable text, and an empty body.
        String[][] cases = {
                {"{\"success\":false,\"message\":\"x\"}", "x"},
                {"{\"Version\":\"2\"}", "ไม่พบข้อมูลเซิร์ฟเวอร์จากระบบ"},
                {"not json", "เกิดข้อผิดพลาด: "},
                {"", "ไม่สามารถเชื่อมต่อเซิร์ฟเวอร์ได้"}};
        for (String[] c : cases) {
            Files.writeString(server.profile, c[0]);
            OtpUpdateManager.checkForUpdate(activity, true);
            AlertDialog failed = next(before);
            assertEquals("⚠️ อัปเดตไม่สำเร็จ", title(failed));
            assertTrue(shadowOf(failed).getMessage().toString().startsWith(c[1]));
            // Each failure dialog becomes the baseline, so next waits for the dialog of the
            // following case.
            before = failed;
        }
        // No failing case refreshed the activity.
        assertEquals(0, activity.refreshed);
    }

    @Test
    public void olderUpdatePathMergesAndAlwaysShowsItsDialog() throws Exception {
        // The older runnable is run directly on its own thread; its success dialog carries the
        // merged config version in its title, and it refreshes the activity once.
        new Thread(new UpdateCheckRunnable(activity, null)).start();
        AlertDialog done = next(null);
        assertEquals("🎉 อัปเดตคอนฟิกสำเร็จ (v1.1)", title(done));
        assertEquals(1, activity.refreshed);
    }
}
