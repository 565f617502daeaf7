package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ixronor.vpn.R;
import com.ixronor.vpn.service.vpn.UDPCoreService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the UDP client with the UDP_HYSTERIA setting. Once it is up the tunnel starts; when the
 * client ends on its own, the disconnect action runs on the main thread. An interrupt ends it.
 */
public final class UdpWorker extends Thread {
    public static final long STARTUP_MS = 500;
    public final UDPCoreService service;
    public final AtomicReference<DisconnectAction> disconnectAction = new AtomicReference<>();

    public UdpWorker(UDPCoreService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Process process = null;
        try {
            String config = ((SecurePreferences) ((SettingsStore) new ConfigBuilder(7).target).delegate).getString("UDP_HYSTERIA", "");
            process = CoreProcess.start(config);
            if (!process.waitFor(STARTUP_MS, TimeUnit.MILLISECONDS)) {
                ConnectionStatus.updateState(ConnectionStatus.STATE_CONNECTED, service.getString(R.string.state_connected));
                service.setOpenVpnActive(true);
                process.waitFor();
            }
            postDisconnect();
        } catch (IOException e) {
            postDisconnect();
        } catch (InterruptedException ignored) {
        } finally {
            if (process != null) process.destroy();
        }
    }

    private void postDisconnect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (service.worker == this) disconnectAction.get().disconnect();
        });
    }
}
