/*
 * Runs the OpenVPN client as a VPN service. onStartCommand dispatches the start and stop actions.
 * startClient evaluates the stored profile, supplies the username and password and goes
 * foreground. It then runs the client callbacks on their own thread, with this service as their
 * target. postState queues each state and postReported drains the queue in the order reported.
 * showState then updates the shared ConnectionStatus and the notification. The constructor fills
 * the event table and the shared message table before any client exists.
 */
package com.ixronor.vpn.service.vpn;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import com.ixronor.vpn.R;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.openvpn.openvpn.ClientAPI_Config;
import net.openvpn.openvpn.ClientAPI_EvalConfig;
import net.openvpn.openvpn.ClientAPI_ProvideCreds;
import unnamed.ConfigBuilder;
import unnamed.ConfigValues;
import unnamed.ConnectionNotification;
import unnamed.ConnectionStatus;
import unnamed.SecurePreferences;
import unnamed.SettingsStore;
import unnamed.StateMapping;
import unnamed.StringDecoder;
import unnamed.Strings;
import unnamed.VpnClientCallbacks;

/**
 * Hosts the OpenVPN client with the stored profile (OPENVPN_CINFIG): started and stopped by the
 * SSH and UDP services and the main screen, bound by the main screen.
 */
public class OpenVPNService extends VpnService {
    public static final String ACTION_START = StringDecoder.decode(-40519199828338L);
    public static final String ACTION_STOP = StringDecoder.decode(-40630868978034L);
    public static final String ACTION_BIND = Strings.decode(-48228666124658L);
    public static int serviceFlags;

    public final HashMap<String, StateMapping> eventMappings = new HashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Concurrent, because states can be added from the client thread and from service calls at the
     * same time.
     */
    public final ConcurrentLinkedQueue<Runnable> reported = new ConcurrentLinkedQueue<>();
    public final IBinder binder = new LocalBinder();
    /**
     * startClient sets this before starting the client thread and returns early while it is true.
     */
    public volatile boolean running;
    public volatile boolean isConnected;
    public VpnClientCallbacks client;
    public ConfigBuilder settingsRef;
    public ConnectionNotification notifier;

    public final class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    public OpenVPNService() {
        // Priorities as set here: DISCONNECTED 0, CONNECTING and WAIT 1, ASSIGN_IP 2, CONNECTED 3.
        // ASSIGN_IP reuses the connecting text.
        map("CONNECTING", 1, R.string.state_connecting);
        map("WAIT", 1, R.string.state_connecting);
        map("ASSIGN_IP", 2, R.string.state_connecting);
        map("CONNECTED", 3, R.string.state_connected);
        map("DISCONNECTED", 0, R.string.state_disconnected);
    }

    private void map(String event, int priority, int resId) {
        eventMappings.put(event, new StateMapping(priority, resId, 0));
        // Also fills the static ConnectionStatus.messageRes table, so getMessageRes can find text
        // for these events from other classes.
        ConnectionStatus.messageRes.put(event, resId);
    }

    public static PendingIntent createConfigureIntent(OpenVPNService service) {
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        // Returns null when the package has no launch intent. FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        return launch == null ? null : PendingIntent.getActivity(service, 0, launch, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startClient reads the stored profile and password through this object's target.
        settingsRef = new ConfigBuilder(7);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only ACTION_BIND gets the LocalBinder. Any other bind, such as the system's VPN binding,
        // goes to VpnService.
        return ACTION_BIND.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts a sticky service with a null intent. That matches neither action, so
        // nothing starts.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            stopClient();
            // Not sticky after a stop, so the system does not recreate the service.
            return START_NOT_STICKY;
        }
        if (ACTION_START.equals(action)) {
            startClient();
        }
        return START_STICKY;
    }

    @Override
    public void onRevoke() {
        // Called when VPN permission is withdrawn, for example when another VPN app takes over.
        stopClient();
    }

    @Override
    public void onDestroy() {
        VpnClientCallbacks current = client;
        if (current != null) current.stop();
        executor.shutdown();
        super.onDestroy();
    }

    public String localizedString(int resId) {
        return getString(resId);
    }

    /**
     * Synchronized together with the running check, so two concurrent starts cannot create two
     * clients.
     */
    public final synchronized void startClient() {
        if (running) return;
        // Requires settingsRef.target to be a SettingsStore whose delegate is a SecurePreferences.
        // Anything else throws ClassCastException.
        SecurePreferences prefs = (SecurePreferences) ((SettingsStore) settingsRef.target).delegate;
        VpnClientCallbacks callbacks = new VpnClientCallbacks();
        ClientAPI_Config config = new ClientAPI_Config();
        config.setContent(prefs.getString("OPENVPN_CINFIG", ""));
        ClientAPI_EvalConfig eval = callbacks.eval_config(config);
        // A profile that fails evaluation, such as an empty stored one, posts a disconnected state
        // with the error bit set and stops. It never provides credentials or goes foreground.
        if (eval.getError()) {
            postState(ConnectionStatus.STATE_DISCONNECTED, eval.getMessage(), 1);
            stopSelf();
            return;
        }
        ClientAPI_ProvideCreds creds = new ClientAPI_ProvideCreds();
        creds.setUsername(settingsRef.getUsername());
        creds.setPassword(ConfigValues.resolve(prefs.getString("PASSWORD_SERVER", "")));
        callbacks.provide_creds(creds);
        // Goes foreground only once per notifier, using notification id 1.
        if (notifier == null) {
            notifier = new ConnectionNotification(this);
            startForeground(1, notifier.builder.build());
        }
        // The service is set before the thread starts, so the client can report states as soon as
        // it runs.
        callbacks.service = this;
        client = callbacks;
        running = true;
        callbacks.thread = new Thread(callbacks);
        callbacks.thread.start();
    }

    public final void stopClient() {
        VpnClientCallbacks current = client;
        if (current != null) current.stop();
        if (notifier != null) {
            notifier.cancel();
            notifier = null;
        }
        stopSelf();
    }

    /** Flags bit 1 marks an error; a null message takes the state's own text. */
    public final void postState(String state, String message, int flags) {
        // The lambda captures all three arguments, so each state keeps its own message.
        reported.add(() -> showState(state, message, flags));
        postReported();
    }

    /** Posts the states reported so far in the order reported; engine events wait here for the executor. */
    public final synchronized void postReported() {
        // Synchronized, so two threads draining at once cannot interleave posts. Each post runs on
        // the calling thread.
        for (Runnable post; (post = reported.poll()) != null; ) post.run();
    }

    public final void showState(String state, String message, int flags) {
        // Only STATE_CONNECTED sets this, and every other state clears it.
        isConnected = ConnectionStatus.STATE_CONNECTED.equals(state);
        String text = message != null ? message : getString(ConnectionStatus.getMessageRes(state));
        ConnectionStatus.updateState(state, text);
        ConnectionNotification current = notifier;
        // Reads a local copy, because stopClient can set notifier to null from another thread.
        if (current != null) current.update(text);
    }
}
