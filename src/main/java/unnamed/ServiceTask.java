package unnamed;

import com.ixronor.vpn.R;
import com.ixronor.vpn.service.vpn.SSHCoreService;

/** The SSH connect task: on success starts the keep-alive worker and the tunnel, else shuts down. */
public final class ServiceTask implements Runnable {
    public final SSHCoreService service;
    public final int kind;

    public ServiceTask(SSHCoreService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        SSHCoreService s = service;
        // started stays set while connected; shutdown clears it (a failed connect ends in one), and a
        // lost connection hands it to its reconnect (ConnectionListener).
        if (s.connect() && !s.stopRequested) {
            s.worker = new WorkerThread(s);
            s.worker.start();
            ConnectionStatus.updateState(ConnectionStatus.STATE_CONNECTED, s.getString(R.string.state_connected));
            s.setOpenVpnActive(true);
        } else if (!s.stopRequested) {
            s.shutdown();
        }
    }
}
