package unnamed;

import com.ixronor.vpn.service.vpn.SSHCoreService;

/**
 * Keeps the SSH connection alive while it is up and still the service's connection; a dead
 * connection is reported to its listeners.
 */
public final class WorkerThread extends Thread {
    public static final long INTERVAL_MS = 15000;
    public final SSHCoreService service;

    public WorkerThread(SSHCoreService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SshConnection client = service.client;
        try {
            while (!isInterrupted() && service.client == client) {
                Thread.sleep(INTERVAL_MS);
                client.checkAlive();
            }
        } catch (InterruptedException ignored) {
        }
    }
}
