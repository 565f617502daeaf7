/*
 * Keeps an SSH tunnel up as a foreground service and switches OpenVPNService on and off alongside
 * it. A start intent registers the service as a VpnStateListener, posts message 3 to the
 * main-thread handler and goes foreground with a ConnectionNotification. It also runs ServiceTask
 * on a new thread, at most once until a shutdown. connect builds a fresh SshConnection from the
 * settings, applies a proxy through applyProxyConfig, authenticates in login, then opens the
 * session and port forwarder in initStreams. shutdown takes all of this down, switches
 * OpenVPNService off and cancels the notification, while ConnectionStatus changes refresh the
 * notification text.
 */
package com.ixronor.vpn.service.vpn;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;

import com.ixronor.vpn.R;

import unnamed.AppContainer;
import unnamed.ConfigValues;
import unnamed.ConnectionListener;
import unnamed.ConnectionNotification;
import unnamed.ForwardHandle;
import unnamed.HostKeyVerifier;
import unnamed.HttpProxy;
import unnamed.ConfigBuilder;
import unnamed.PortForwarder;
import unnamed.ServiceHandlerCallback;
import unnamed.ServiceTask;
import unnamed.SessionHandle;
import unnamed.SettingsStore;
import unnamed.SshConnection;
import unnamed.SslProxy;
import unnamed.StringDecoder;
import unnamed.SecurePreferences;
import unnamed.VpnStateListener;
import unnamed.ConnectionStatus;
import unnamed.WorkerThread;

/**
 * SSH/Payload VPN Service
 * Uses an SSH tunnel for connectivity
 */
public class SSHCoreService extends Service implements VpnStateListener {

    public static final int DEFAULT_STATE;

    public SshConnection client;
    public WorkerThread worker;
    public PortForwarder forwarder;
    public AppContainer session;
    public ConnectionNotification notifier;
    public volatile boolean initialized = false;
    /**
     * Set by shutdown and onDestroy and cleared by a start action. volatile makes each write
     * visible to the other threads that touch the service.
     */
    public volatile boolean stopRequested = false;
    /**
     * Blocks a second ServiceTask. It is set by the first start action and cleared only in
     * shutdown.
     */
    public volatile boolean started = false;
    public ConfigBuilder settings;

    /**
     * Messages run on the main looper through ServiceHandlerCallback. onStartCommand posts 3 and
     * shutdown posts 2.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ServiceHandlerCallback(this));

    static {
        DEFAULT_STATE = 0;
        StringDecoder.decode(-41373898320242L);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // permitAll lifts the StrictMode limits on the main thread, where onCreate runs, so
        // blocking network calls made on it are not rejected by the policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // settings is ready before any start command, since connect, applyProxyConfig and login
        // all read it.
        settings = new ConfigBuilder(7);
        StringDecoder.decode(-39350968723826L);
        StringDecoder.decode(-39415393233266L);
    }

    @Override
    public final void onDestroy() {
        // shutdown posts message 2, and the removeCallbacksAndMessages call that follows drops
        // every pending message, including that one if it has not yet run.
        stopRequested = true;
        shutdown();
        handler.removeCallbacksAndMessages(null);
        ConnectionStatus.removeListener(this);
        StringDecoder.decode(-39531357350258L);
        StringDecoder.decode(-39595781859698L);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which is ignored, so nothing reconnects until a
        // new start action arrives.
        if (intent != null) {
            String action = intent.getAction();
            if (StringDecoder.decode(-46545038944626L).equals(action)) {
                // Clearing stopRequested lets a service that was shut down earlier start again.
                stopRequested = false;
                ConnectionStatus.addListener(this);
                handler.sendEmptyMessage(3);
                // The service goes foreground once per notifier. shutdown nulls notifier, so the
                // next start posts a new one.
                if (notifier == null) {
                    notifier = new ConnectionNotification(this);
                    startForeground(1, notifier.builder.build());
                }
                // stopRequested was just cleared, so only started decides here, and repeated start
                // actions launch at most one ServiceTask.
                if (!started && !stopRequested) {
                    started = true;
                    new Thread(new ServiceTask(this, 0)).start();
                }
            } else if (StringDecoder.decode(-46570808748402L).equals(action)) {
                // The other recognised action only runs shutdown. The service object stays created
                // until the system calls onDestroy.
                shutdown();
            }
        }
        return START_STICKY;
    }

    /**
     * Connect to SSH server
     */
    public final boolean connect() {
        // Any earlier client is closed first, so each call works on a fresh connection with a
        // fresh listener.
        if (client != null) {
            // Ensure old client is dead
            client.close();
            client = null;
        }

        try {
            // Mode 2 connects to a host from StringDecoder on port 2222 instead of the configured
            // server. Other modes use the settings, and a non-numeric port throws, which the catch
            // below turns into false.
            String host = settings.getProxyMode() == 2 ? StringDecoder.decode(-39673091271026L) : settings.getServerHost();
            int port = settings.getProxyMode() == 2 ? 2222 : Integer.parseInt(settings.getServerPort());

            client = new SshConnection(host, port);

            // Optimize socket
            synchronized (client) {
                // TCP_NODELAY disables Nagle's algorithm so small packets go out at once. The
                // socket is set directly only if a transport already exists.
                client.tcpNoDelay = true;
                if (client.transport != null) client.transport.socket.setTcpNoDelay(true);
            }

            boolean compression = ((SecurePreferences) ((SettingsStore) settings.target).delegate).getBoolean("compression", true);
            if (compression) {
                client.getClass();
            }

            // Apply Proxy Config based on Mode
            applyProxyConfig();

            // Register connection listener
            client.addConnectionListener(new ConnectionListener(this));

            // Connect to the server
            client.connect(new HostKeyVerifier());

            // Attempt authentication
            login();

            // Check if logged in (thread-safe)
            boolean isConnected = false;
            // login swallows its own failures, so this flag is the only sign that authentication
            // worked. When it is false, no streams are opened.
            synchronized (client) {
                isConnected = client.authenticated;
            }

            if (isConnected) {
                return initStreams();
            }
        } catch (Exception e) {
            // Failures in parsing, connecting or proxy setup end here, and connect returns false.
            StringDecoder.decode(-39716040943986L);
            StringDecoder.decode(-39780465453426L);
        }
        return false;
    }

    /**
     * Configure client for the selected proxy mode
     */
    public final void applyProxyConfig() {
        int mode = settings.getProxyMode();

        // Mode 0 sends the payload through an HTTP proxy. PROXY_PORT must be numeric: its empty
        // default makes parseInt throw, which reaches connect's catch and returns false.
        if (mode == 0) {
            // HTTP Proxy / Payload Mode
            String payload = ((SecurePreferences) ((SettingsStore) settings.target).delegate).getString("PAYLOAD", "");
            payload = ConfigValues.resolve(payload);

            String proxyHost = ((SecurePreferences) ((SettingsStore) settings.target).delegate).getString("PROXY_HOST", "");
            int proxyPort = Integer.parseInt(((SecurePreferences) ((SettingsStore) settings.target).delegate).getString("PROXY_PORT", ""));

            proxyHost = ConfigValues.resolve(proxyHost);

            HttpProxy adapter = new HttpProxy(proxyHost, payload, proxyPort);
            synchronized (client) {
                // The proxy is set under the client's lock, the same lock that guards the socket
                // option and the authentication flag.
                client.proxy = adapter;
            }
        } else if (mode == 1) {
            // SSL/TLS Mode
            String host = settings.getServerHost();
            // Mode 1 wraps the link to the configured server itself in SSL, using the SNI from
            // settings.
            int port = Integer.parseInt(settings.getServerPort());

            String sni = ((SecurePreferences) ((SettingsStore) settings.target).delegate).getString("SNI", "");
            sni = ConfigValues.resolve(sni);
            SslProxy adapter = new SslProxy(host, sni, port);
            synchronized (client) {
                client.proxy = adapter;
            }
        }
        // Other modes use no proxy
    }

    /**
     * Authenticate with SSH server
     */
    public final void login() {
        // The authenticating state is reported before any attempt, so listeners see it even if
        // every method fails.
        String state = StringDecoder.decode(-39840594995570L);
        String msg = getString(R.string.state_auth);
        ConnectionStatus.updateState(state, msg);

        try {
            // Try authentication methods in order
            // 1. Username only
            if (client.authenticateWithNone(settings.getUsername())) {
                return;
            }

            // 2. Password
            if (client.isAuthMethodAvailable(settings.getUsername(), StringDecoder.decode(-39905019505010L))) {
                if (client.authenticateWithPassword(settings.getUsername(), ConfigValues.resolve(((SecurePreferences) ((SettingsStore) settings.target).delegate).getString("PASSWORD_SERVER", "")))) {
                    return;
                }
            }

            // 3. Interactive, answered by this service
            if (client.isAuthMethodAvailable(settings.getUsername(), StringDecoder.decode(-39943674210674L))) {
                synchronized (client) {
                    // This service answers the interactive prompts, and the client's lock is held
                    // for the whole exchange.
                    client.authenticateInteractive(settings.getUsername(), this);
                }
            }
        } catch (Exception e) {
            // Errors are swallowed here, so connect learns the outcome only from
            // client.authenticated.
            StringDecoder.decode(-40033868523890L);
            StringDecoder.decode(-40098293033330L);
        }
    }

    /**
     * Initialize session and port forwarder
     */
    public final boolean initStreams() {
        try {
            // Open session
            String sessionArgument = StringDecoder.decode(-40145537673586L);
            session = client.openSession(sessionArgument);

            // Get port forwarder
            synchronized (client) {
                // The session and the forwarder must both succeed for true. If either throws, the
                // method returns false, and a session that was already opened stays in the field.
                forwarder = new PortForwarder(client.channels);
            }
            return true;
        } catch (Exception e) {
            StringDecoder.decode(-40209962183026L);
            StringDecoder.decode(-40274386692466L);
            return false;
        }
    }

    /**
     * Stop active tunnel
     */
    public final void stopTunnel() {
        // Teardown runs from worker to forwarder to session to client. An exception in any close
        // skips the remaining steps and leaves those fields set.
        try {
            if (worker != null) {
                // interrupt only signals the worker and does not wait for it to exit.
                worker.interrupt();
                worker = null;
            }
            if (forwarder != null) {
                ((ForwardHandle) forwarder.handle).close();
                forwarder = null;
            }
            if (session != null) {
                ((SessionHandle) session.handle).close();
                session = null;
            }
            if (client != null) {
                client.close();
                client = null;
            }
        } catch (Exception e) {
            StringDecoder.decode(-40381760874866L);
            StringDecoder.decode(-40446185384306L);
        }
    }

    public final void setOpenVpnActive(boolean active) {
        Intent intent = new Intent(this, OpenVPNService.class);
        // OpenVPNService receives one of two actions, both from StringDecoder, selected by the
        // flag.
        String action = active ? StringDecoder.decode(-40519199828338L) : StringDecoder.decode(-40630868978034L);
        startService(intent.setAction(action));
    }


    /**
     * Shutdown service
     */
    public final void shutdown() {
        stopRequested = true;
        // Clearing started lets a later start action launch a new ServiceTask.
        started = false;
        stopTunnel();
        setOpenVpnActive(false);
        // onDestroy removes pending messages right after calling shutdown, so this message may
        // never run on that path.
        handler.sendEmptyMessage(2);
        if (notifier != null) {
            notifier.cancel();
            notifier = null;
        }
    }

    /**
     * Status update handler
     */
    @Override
    public final void onStateChanged(String message) {
        if (notifier != null) {
            // The text comes from ConnectionStatus.currentState, not from the message argument.
            notifier.update(getString(ConnectionStatus.getMessageRes(ConnectionStatus.currentState)));
        }
    }
}
