/*
 * Runs a UDP tunnel as a foreground service driven by a UdpWorker thread and reports its state
 * through ConnectionStatus. The listener is registered in onCreate and removed in onDestroy. Each
 * start command shows the notification if it is not already shown, reports connecting, and
 * replaces any running worker with a new one that has a DisconnectAction. onDestroy stops the
 * worker, switches OpenVPNService off, cancels the notification and reports disconnected.
 */
package com.ixronor.vpn.service.vpn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixronor.vpn.R;

import unnamed.ConnectionNotification;
import unnamed.DisconnectAction;
import unnamed.StringDecoder;
import unnamed.UdpWorker;
import unnamed.VpnStateListener;
import unnamed.ConnectionStatus;

/**
 * UDP VPN Service
 */
public class UDPCoreService extends Service implements VpnStateListener {

    public static final int DEFAULT_STATE;

    public UdpWorker worker;
    public ConnectionNotification notifier;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registering here instead of in onStartCommand means repeated start commands never add
        // the listener again.
        ConnectionStatus.addListener(this);
    }

    @Override
    public final void onDestroy() {
        // Stop UDP tunnel worker thread
        stopWorker();

        // Stop OpenVPN service
        setOpenVpnActive(false);

        // Hide notification
        if (notifier != null) {
            notifier.cancel();
            notifier = null;
        }

        // Report disconnected state and unregister status callback
        ConnectionStatus.updateState(StringDecoder.decode(-47288068286834L), getString(R.string.state_disconnected));
        ConnectionStatus.removeListener(this);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Show foreground notification
        if (notifier == null) {
            notifier = new ConnectionNotification(this);
            startForeground(1, notifier.builder.build());
        }

        ConnectionStatus.updateState(StringDecoder.decode(-41537107077490L), getString(R.string.state_connecting));

        // Stop existing worker if any
        stopWorker();

        // Start new UDP tunnel worker
        worker = new UdpWorker(this);
        // The disconnect action is set before start, so the worker has it from its first step.
        worker.disconnectAction.set(new DisconnectAction(this));
        worker.start();

        // A sticky restart calls onStartCommand again. The intent is never read here, so a null
        // one still starts a new worker.
        return START_STICKY;
    }

    /**
     * Stop and cleanup worker thread
     */
    public final void stopWorker() {
        if (worker != null) {
            // join blocks the calling thread, which is the main thread for onStartCommand and
            // onDestroy, until the worker exits. If the join is interrupted, the reference is
            // dropped anyway.
            worker.interrupt();
            try {
                worker.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            worker = null;
        }
    }

    /**
     * Start or stop OpenVPN service based on flag
     */
    public final void setOpenVpnActive(boolean active) {
        // These are the same two actions SSHCoreService sends to OpenVPNService.
        if (active) {
            startService(new Intent(this, OpenVPNService.class)
                    .setAction(StringDecoder.decode(-40519199828338L)));
        } else {
            startService(new Intent(this, OpenVPNService.class)
                    .setAction(StringDecoder.decode(-40630868978034L)));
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
