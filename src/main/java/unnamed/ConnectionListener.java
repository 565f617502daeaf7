package unnamed;

import com.ixronor.vpn.service.vpn.SSHCoreService;

/** Told when the SSH connection drops: unless a stop was asked, a new connect task starts. */
public final class ConnectionListener {
    public final SSHCoreService service;

    public ConnectionListener(SSHCoreService service) {
        this.service = service;
    }

    // started, held while the connection was up, passes to the new connect task.
    public void connectionLost(Throwable reason) {
        if (!service.stopRequested) {
            service.started = true;
            new Thread(new ServiceTask(service, 0)).start();
        }
    }
}
