/*
 * Runs MainActivity under Robolectric from launch to disconnect. Each test starts from a cleared
 * ConnectionStatus, a registered app-context provider and VPN consent already granted. Helpers
 * load the sample profile from stubs/data and start the activity, optionally past the key check
 * through the local demo. Further helpers drain the service intents the shadow application
 * recorded and reach the SharedPreferences behind the activity's settings wrappers. The tests
 * cover first-run defaults and server and network selection against a loopback status server. They
 * also cover consent, dispatch to the four VPN services, the countdown and the screen's reaction
 * to ConnectionStatus updates.
 */
package com.ixronor.vpn.ui.activity;

import static com.ixronor.vpn.HostActivity.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.ixronor.vpn.OtpKeyAuthManager;
import com.ixronor.vpn.OtpProfileLoader;
import com.ixronor.vpn.R;
import com.ixronor.vpn.service.vpn.OpenVPNService;
import com.ixronor.vpn.service.vpn.SSHCoreService;
import com.ixronor.vpn.service.vpn.UDPCoreService;
import com.ixronor.vpn.service.vpn.V2RayVpnService;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.ref.SoftReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdsManager;
import unnamed.AppContextHolder;
import unnamed.ConnectionStatus;
import unnamed.ServiceRegistry;
import unnamed.SettingsStore;
import unnamed.Strings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Preference keys as these tests use them: the chosen server index and network index are read
     * as ints, and the countdown expiry as a long of epoch milliseconds.
     */
    static final String SERVER_INDEX = Strings.decode(-44384670394738L);
    static final String NETWORK_INDEX = Strings.decode(-43577216543090L);
    static final String EXPIRY = Strings.decode(-46845686655346L);
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider before any activity is built, so code that reads the app context
        // through AppContextHolder finds one.
        Robolectric.setupContentProvider(AppContextHolder.class);
        ConnectionStatus.listeners.clear();
        ConnectionStatus.byteCountListeners.clear();
        ConnectionStatus.currentState = ConnectionStatus.STATE_DISCONNECTED;
        // VPN consent already given, unless a test asks for the consent screen.
        ShadowVpnService.setPrepareResult(null);
    }

    private static JSONObject profile() throws Exception {
        // The path is relative to the working directory of the test run.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/profile.json"))));
    }

    private void profileLoaded() throws Exception {
        // Merges the sample profile into the app's stored data before the activity starts, so the
        // activity opens with servers and networks listed.
        OtpProfileLoader.mergeAndSaveRemoteProfile(app, profile());
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Starts behind the key check as the app does: no key API stand-in runs, so the demo request
    // fails and the activation dialog's demo button gets the app's own local 30-minute demo.
    private MainActivity startWithLocalDemo() throws Exception {
        MainActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDemo).performClick();
        // Waits until OtpKeyAuthManager accepts the key, because the demo is granted only after
        // the failed request returns.
        waitFor(() -> OtpKeyAuthManager.isKeyValid(activity));
        return activity;
    }

    private static void idle(long millis) {
        // Runs main-looper tasks due within the given time by advancing the fake clock; idle(0)
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<Intent> startedServices() {
        List<Intent> intents = new ArrayList<>();
        // Pops intents until the shadow queue is empty. Calling this drops earlier starts, so a
        // later call sees only new ones.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) intents.add(i);
        return intents;
    }

    private static SharedPreferences config(MainActivity activity) {
        // The builder's target is a SettingsStore whose delegate is the SharedPreferences that
        // hold the connection settings.
        return (SharedPreferences) ((SettingsStore) activity.configBuilder.target).delegate;
    }

    @Test
    public void startShowsTheScreenAsksPermissionAndBatteryAndChecksTheKey() throws Exception {
        MainActivity activity = start();
        // MainApplication started the ads manager on its own thread.
        for (int i = 0; i < 250 && AdsManager.getInstance().appOpenAd == null; i++) Thread.sleep(20);
        assertNotNull(AdsManager.getInstance().appOpenAd);
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Implicit intents have no component, so their action is recorded instead of a class
            // name.
            started.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        }
        // Exactly two activities are launched at start: the permission screen and the one named by
        // the decoded constant.
        assertEquals(2, started.size());
        assertTrue(started.containsAll(List.of(TedPermissionActivity.class.getName(), Strings.decode(-42563604261234L))));
        // No profile yet: only the empty layout; the bars, banner and navigation are there.
        assertEquals(View.VISIBLE, activity.binding.profileEmpty.getVisibility());
        assertEquals(View.GONE, activity.binding.profileNotEmpty.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomNavigationView.getVisibility());
        // A non-null request means the banner was asked to load an ad.
        assertNotNull(activity.binding.adView.request);
        // The bottom navigation opens the hotspot screen.
        ((ViewGroup) activity.binding.bottomNavigationView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(MainHotspot.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Before any connection the duration line shows the decoded placeholder after its label.
        assertEquals("Duration: " + Strings.decode(-42499179751794L), activity.binding.statusDuration.getText().toString());
        // The key check on resume opens the activation dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btnActivate));
    }

    @Test
    public void firstRunDefaultsAreWrittenOnlyOnce() {
        MainActivity activity = start();
        SharedPreferences prefs = (SharedPreferences) activity.prefs.delegate;
        // The default for this key is written on the first start.
        String key = Strings.decode(-50754106894706L);
        assertEquals(Strings.decode(-50797056567666L), prefs.getString(key, null));
        assertTrue(config(activity).getBoolean("compression", false));
        activity.prefs.putString(key, "changed");
        // A second activity shares the same preferences. The value changed in between survives, so
        // the default is not written again when the key is already present.
        start();
        assertEquals("changed", prefs.getString(key, null));
    }

    @Test
    public void aMissingViewIdIsNamed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The version text is inflated without its id.
        controller.get().getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Returns a bare TextView with no id for the config_version element and null for
                // all others, so the rest of the layout inflates normally. Binding then cannot
                // find that id and throws a NullPointerException whose message names it.
                return attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0)
                        == R.id.config_version ? new TextView(context) : null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;
            }
        });
        String message = null;
        try {
            controller.create();
        } catch (RuntimeException e) {
            // The NullPointerException may arrive wrapped, so the whole cause chain is searched
            // and the last match is kept.
            for (Throwable t = e; t != null; t = t.getCause()) if (t instanceof NullPointerException) message = t.getMessage();
        }
        assertEquals("Missing required view with ID: com.ixronor.vpn:id/config_version", message);
    }

    @Test
    public void serverAndNetworkAreListedChosenAndApplied() throws Exception {
        // Server 2's lookup value is a loopback status page: its first two numbers are the user counts.
        HttpServer status = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        status.createContext("/", exchange -> {
            // A length of 0 sends the body chunked, so the reader gets the text until the exchange
            // closes.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("online 7 of 50".getBytes());
            exchange.close();
        });
        status.start();
        JSONObject profile = profile();
        // Index 1 is the second server in the array, shown later as Server 2.
        profile.getJSONArray("Servers").getJSONObject(1)
                .put(Strings.decode(-43383943014770L), "http://127.0.0.1:" + status.getAddress().getPort() + "/");
        OtpProfileLoader.mergeAndSaveRemoteProfile(app, profile);
        MainActivity activity = startWithLocalDemo();
        assertEquals(View.VISIBLE, activity.binding.profileNotEmpty.getVisibility());
        assertEquals("Server 1", text(activity, R.id.itemName));
        assertEquals("Direct", text(activity, R.id.networkName));
        assertEquals("1.1", activity.binding.configVersion.getText().toString());

        // Each picker lists one item per server or network. Here the profile holds two servers.
        activity.binding.recyclerServer.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getListView().getCount());
        // Item 1 is zero-based, so it picks Server 2. The index, name, host and port are then
        // written to the two stores.
        shadowOf(picker).clickOnItem(1);
        idle(0);
        assertEquals(1, activity.prefs.getIntOrZero(SERVER_INDEX));
        assertEquals("Server 2", text(activity, R.id.itemName));
        assertEquals("Server 2", config(activity).getString("NAME_SERVER", null));
        assertEquals("127.0.0.1", config(activity).getString("SERVER_HOST", null));
        // Direct takes the server's alternate port when it has one.
        assertEquals("8443", config(activity).getString("SERVER_PORT", null));
        // The page text holds 7 and 50 as its first two numbers, so the info line reads 7 / 50.
        // The check waits because the page is fetched off the main thread.
        waitFor(() -> text(activity, R.id.itemInfo).equals("Users: 7 / 50"));
        // Stopped only after the users line appears, so the fetch has already finished.
        status.stop(0);

        // Server 2 supplies its credentials and takes the profile's default OpenVPN config.
        assertEquals("user", config(activity).getString("USERNAME_SERVER", null));
        assertEquals(profile.getString(Strings.decode(-52592352897394L)), config(activity).getString("OPENVPN_CINFIG", null));
        assertNotNull(((ImageView) activity.findViewById(R.id.itemImage)).getDrawable());

        // The DNSTT network carries the DNS field: SSH (mode 1) with the network's DNS.
        activity.binding.recyclerNetwork.performClick();
        // Item 2 is the third network, DNSTT.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals(2, activity.prefs.getIntOrZero(NETWORK_INDEX));
        assertEquals("DNSTT", text(activity, R.id.networkName));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.networkImage).getVisibility());
        // The selection also stores a string under the decoded key.
        assertNotNull(((SharedPreferences) activity.prefs.delegate).getString(Strings.decode(-44221461637490L), null));
        // Selecting this network sets VPN mode 1 and proxy mode 2 on the builder.
        assertEquals(1, activity.configBuilder.getVpnMode());
        assertEquals(2, activity.configBuilder.getProxyMode());
        assertEquals("127.0.0.53", config(activity).getString("DNSTT_DNS", null));
        assertEquals("t.localhost", config(activity).getString("DNSTT_SERVERNAME", null));

        // Out of range: the server shows "none"; a network index skips the selection block.
        activity.prefs.putInt(5, SERVER_INDEX);
        activity.refreshServerDetails();
        assertEquals(app.getString(R.string.detail_none), text(activity, R.id.itemName));
        assertEquals(View.GONE, activity.findViewById(R.id.itemInfo).getVisibility());
        activity.prefs.putInt(7, NETWORK_INDEX);
        ((TextView) activity.findViewById(R.id.networkName)).setText("");
        activity.refreshSelection();
        assertEquals("", text(activity, R.id.networkName));
        // Refreshing with an out-of-range server index leaves the stored index as it was.
        assertEquals(5, activity.prefs.getIntOrZero(SERVER_INDEX));
    }

    @Test
    public void typedCredentialsAreStored() throws Exception {
        profileLoaded();
        MainActivity activity = start();
        // Each field writes straight into the preferences as it is edited, with no save step.
        activity.binding.username.setText("alice");
        SharedPreferences prefs = (SharedPreferences) activity.prefs.delegate;
        activity.binding.password.setText("secret");
        assertEquals("alice", prefs.getString(Strings.decode(-45973808294258L), null));
        assertEquals("secret", prefs.getString(Strings.decode(-46033937836402L), null));
    }

    @Test
    public void connectWithoutAValidKeyStartsNothingAndPromptsForTheKey() throws Exception {
        profileLoaded();
        MainActivity activity = start();
        // Drains the starts made during setup, so the later empty check covers only the click.
        startedServices();
        Dialog resumePrompt = ShadowDialog.getLatestDialog();
        resumePrompt.dismiss();
        activity.binding.starterButtonMain.performClick();
        idle(0);
        assertTrue(startedServices().isEmpty());
        // A new showing dialog, not the dismissed resume prompt, must be the key entry dialog with
        // the inputKey field.
        assertTrue(ShadowDialog.getLatestDialog() != resumePrompt && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.inputKey));
    }

    @Test
    public void vpnConsentIsAskedAndOkConnects() throws Exception {
        profileLoaded();
        MainActivity activity = startWithLocalDemo();
        startedServices();
        // A non-null prepare intent means consent is still needed. The click then launches that
        // intent for a result instead of starting a service.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        activity.binding.starterButtonMain.performClick();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("consent", consent.getAction());
        assertTrue(startedServices().isEmpty());

        ShadowVpnService.setPrepareResult(null);
        // A cancelled result starts nothing. Only RESULT_OK starts the service with the same
        // action that mode 0 sends to OpenVPNService in the next test.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertTrue(startedServices().isEmpty());
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        assertEquals(Strings.decode(-40519199828338L), startedServices().get(0).getAction());
    }

    @Test
    public void eachProfileTypeReachesItsServiceWithItsAction() throws Exception {
        MainActivity activity = startWithLocalDemo();
        startedServices();
        // Each row holds the service class, the start action and the stop action as decoded
        // constants. A null action means none.
        Object[][] cases = {
                {OpenVPNService.class, -40519199828338L, -40630868978034L},
                {SSHCoreService.class, -46545038944626L, -46570808748402L},
                {UDPCoreService.class, null, null}};
        // Modes 0, 1 and 3 match the rows in order. Mode 2 is V2Ray and is checked separately
        // below.
        int[] modes = {0, 1, 3};
        for (int i = 0; i < modes.length; i++) {
            activity.configBuilder.setVpnMode(modes[i]);
            // Each connect should start exactly one service, which get(0) reads after the queue is
            // drained.
            activity.connect();
            Intent start = startedServices().get(0);
            assertEquals(((Class<?>) cases[i][0]).getName(), start.getComponent().getClassName());
            // The UDP start carries no action, so null is expected for it.
            assertEquals(cases[i][1] == null ? null : Strings.decode((Long) cases[i][1]), start.getAction());
            activity.disconnect();
            // OpenVPN and SSH are stopped with a stop action. UDP has none and is stopped with
            // stopService, which the shadow records separately.
            if (cases[i][2] != null) {
                Intent stop = startedServices().get(0);
                assertEquals(Strings.decode((Long) cases[i][2]), stop.getAction());
            } else {
                assertEquals(UDPCoreService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            }
        }
        // V2Ray: the stored share link is converted and handed to the service; no config, no start.
        activity.configBuilder.setVpnMode(2);
        SettingsStore store = (SettingsStore) activity.configBuilder.target;
        store.putString("V2RAY_CONTENT", "vmess://" + Base64.encodeToString(
                "{\"add\":\"127.0.0.1\",\"port\":\"443\",\"id\":\"u1\",\"net\":\"tcp\"}".getBytes(), Base64.NO_WRAP));
        activity.connect();
        Intent v2ray = startedServices().get(0);
        assertEquals(V2RayVpnService.class.getName(), v2ray.getComponent().getClassName());
        assertTrue(v2ray.getStringExtra(V2RayVpnService.EXTRA_CONFIG).contains("127.0.0.1"));
        // Content that is not a share link produces no config, so connect starts nothing.
        store.putString("V2RAY_CONTENT", "not a config");
        activity.connect();
        assertTrue(startedServices().isEmpty());
        // A service reference the system has cleared stops nothing.
        ServiceRegistry.serviceRef = new SoftReference<>(null);
        activity.disconnect();
    }

    @Test
    public void countdownResetsWhenExpiredAndAddedTimeIsCapped() {
        MainActivity activity = start();
        SharedPreferences prefs = (SharedPreferences) activity.prefs.delegate;
        // An expiry one second in the past counts as expired.
        prefs.edit().putLong(EXPIRY, System.currentTimeMillis() - 1000).commit();
        activity.startCountdown();
        long expiry = prefs.getLong(EXPIRY, 0);
        // Expired time is reset to now plus resetTimeMs. The 2000 ms tolerance covers the time
        // between the call and the clock read.
        assertTrue(Math.abs(expiry - System.currentTimeMillis() - activity.resetTimeMs) < 2000);
        idle(1000);
        // After one second of looper time the display has ticked and starts with 00:0.
        assertTrue(activity.binding.timerTextView.getText().toString().startsWith("00:0"));

        activity.binding.btnAddTime.performClick();
        // One click adds addTimeStepMs to the old expiry.
        assertTrue(Math.abs(prefs.getLong(EXPIRY, 0) - expiry - activity.addTimeStepMs) < 2000);
        // Asking for ten times the maximum is capped, so the expiry lands at now plus maxAddTimeMs
        // and not at the old expiry plus the request.
        activity.addTime(10 * activity.maxAddTimeMs);
        assertTrue(Math.abs(prefs.getLong(EXPIRY, 0) - System.currentTimeMillis() - activity.maxAddTimeMs) < 2000);
    }

    @Test
    public void stateTextButtonDurationAndTrafficFollowTheHub() throws Exception {
        MainActivity activity = startWithLocalDemo();
        // Updates from ConnectionStatus reach the screen through the main looper, so each one is
        // followed by an idle before checking.
        ConnectionStatus.updateState(ConnectionStatus.STATE_CONNECTING, "");
        idle(0);
        assertEquals(app.getString(R.string.state_connecting), activity.binding.connectStatus.getText().toString());
        assertEquals(app.getString(R.string.button_disconnect), activity.binding.starterButtonMain.getText().toString());
        // While connecting, the button offers disconnect and the credential fields are hidden.
        assertEquals(View.GONE, activity.binding.groupUserpass.getVisibility());

        activity.configBuilder.setVpnMode(3);
        // Mode 3 sends the connect to UDPCoreService, as the previous test showed.
        activity.connect();
        ConnectionStatus.updateState(ConnectionStatus.STATE_CONNECTED, "");
        // Three seconds of looper time after CONNECTED give a duration of 00:00:03.
        idle(3000);
        assertEquals("Duration: 00:00:03", activity.binding.statusDuration.getText().toString());

        // 1536 bytes are 1536 / 1024 = 1.5 KB, and 5 << 20 = 5242880 bytes are 5.0 MB.
        ConnectionStatus.reportTraffic(1536, 5L << 20);
        idle(0);
        assertEquals("In 1.5 KB / Out 5.0 MB", activity.binding.statusNetwork.getText().toString());

        ConnectionStatus.updateState(ConnectionStatus.STATE_DISCONNECTED, "");
        idle(0);
        assertEquals(app.getString(R.string.state_disconnected), activity.binding.connectStatus.getText().toString());
        assertEquals(app.getString(R.string.button_connect), activity.binding.starterButtonMain.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.groupUserpass.getVisibility());
        // After DISCONNECTED the button and the credential fields return, and isConnected is
        // false.
        assertFalse(ConnectionStatus.isConnected());
    }
}
