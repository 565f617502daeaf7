/*
 * A Handler.Callback tied to one SSHCoreService that turns message codes into connection-state
 * updates and, for a disconnect, into the service's shutdown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ixronor.vpn.R;
import com.ixronor.vpn.service.vpn.SSHCoreService;

/** Main-thread messages of the SSH service: 3 connecting, 2 disconnected (and the service stops). */
public final class ServiceHandlerCallback implements Handler.Callback {
    public final SSHCoreService service;

    public ServiceHandlerCallback(SSHCoreService service) {
        this.service = service;
    }

    /**
     * Returns true for every code, unknown ones included, so the Handler never passes a message on
     * to its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 3) {
            ConnectionStatus.updateState(ConnectionStatus.STATE_CONNECTING, service.getString(R.string.state_connecting));
        } else if (message.what == 2) {
            ConnectionStatus.updateState(ConnectionStatus.STATE_DISCONNECTED, service.getString(R.string.state_disconnected));
            // The argument true removes the notification along with the foreground state, before
            // stopSelf ends the service.
            service.stopForeground(true);
            service.stopSelf();
        }
        return true;
    }
}
