/*
 * Runs the V2Ray core as a separate process behind a VPN tun interface. onStartCommand takes the
 * config extra and registers the service in ServiceRegistry. It goes foreground, builds the tun
 * and starts the core. It then starts a DispatchRunnable waiter thread before reporting connected.
 * The service listens to ConnectionStatus from onCreate to onDestroy so its notification text
 * follows the state. stopCore and onProcessExited both end the service.
 */
package com.ixronor.vpn.service.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.ixronor.vpn.R;

import java.io.IOException;
import java.lang.ref.SoftReference;

import unnamed.ConnectionNotification;
import unnamed.ConnectionStatus;
import unnamed.CoreProcess;
import unnamed.DispatchRunnable;
import unnamed.ServiceRegistry;
import unnamed.Strings;
import unnamed.VpnInterface;
import unnamed.VpnStateListener;

/** Runs the V2Ray core with the config the main screen sends, behind a tun interface. */
public class V2RayVpnService extends VpnService implements VpnStateListener {
    public static final String EXTRA_CONFIG = Strings.decode(-46592283584882L);
    public static final int WAITER_KIND = 17;

    public Process process;
    public volatile boolean running;
    public VpnInterface tunInterface;
    public ConnectionNotification notifier;

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectionStatus.addListener(this);
    }

    @Override
    public void onDestroy() {
        ConnectionStatus.removeListener(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String config = intent == null ? null : intent.getStringExtra(EXTRA_CONFIG);
        // A start without the config extra stops at once and is not restarted.
        if (config == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A SoftReference lets the registry reach the service without keeping it alive.
        ServiceRegistry.serviceRef = new SoftReference<>(this);
        if (notifier == null) {
            notifier = new ConnectionNotification(this);
            startForeground(1, notifier.builder.build());
        }
        ConnectionStatus.updateState(ConnectionStatus.STATE_CONNECTING, getString(R.string.state_connecting));
        try {
            ParcelFileDescriptor tun = new Builder().setSession(getString(R.string.app_name))
                    .addAddress("10.10.10.1", 24).addRoute("0.0.0.0", 0)
                    .addDisallowedApplication(getPackageName()).establish();
            tunInterface = tun == null ? null : new VpnInterface(tun);
        } catch (Exception e) {
            // A tun failure, or a null from establish, does not stop the start. The core still
            // runs with tunInterface left null.
            tunInterface = null;
        }
        try {
            process = CoreProcess.start(config);
        } catch (IOException e) {
            // A core that cannot start takes the exit path, which reports disconnected and stops
            // the service.
            onProcessExited();
            return START_NOT_STICKY;
        }
        running = true;
        new Thread(new DispatchRunnable(WAITER_KIND, this)).start();
        // Connected is reported right after the process starts, without waiting for the core to
        // confirm.
        ConnectionStatus.updateState(ConnectionStatus.STATE_CONNECTED, getString(R.string.state_connected));
        return START_NOT_STICKY;
    }

    public void stopCore() {
        running = false;
        if (process != null) process.destroy();
        stopForeground(true);
        stopSelf();
    }

    /** The core ended while it should run: the tunnel closes and the state turns disconnected. */
    public void onProcessExited() {
        running = false;
        if (tunInterface != null) tunInterface.close();
        tunInterface = null;
        ConnectionStatus.updateState(ConnectionStatus.STATE_DISCONNECTED, getString(R.string.state_disconnected));
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onRevoke() {
        // Permission withdrawn: the core process is destroyed and the service leaves the
        // foreground.
        stopCore();
    }

    /** The notification text follows the state hub. */
    @Override
    public void onStateChanged(String message) {
        if (notifier != null) {
            // The message argument is ignored. The text comes from the resource table for
            // ConnectionStatus.currentState.
            notifier.update(getString(ConnectionStatus.getMessageRes(ConnectionStatus.currentState)));
        }
    }
}
