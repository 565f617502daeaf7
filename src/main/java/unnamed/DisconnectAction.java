/*
 * Tears down the VPN service's connection: cancels and clears any connection notification, marks
 * OpenVPN inactive, stops the worker and then publishes a disconnected state with its localized
 * label.
 */
package unnamed;

import com.ixronor.vpn.R;
import com.ixronor.vpn.service.vpn.UDPCoreService;

public final class DisconnectAction {
    public final  UDPCoreService service;

    public DisconnectAction(UDPCoreService UDPCoreService) {
        this.service = UDPCoreService;
    }

    public final void disconnect() {
        UDPCoreService service = this.service;
        if (!(service.notifier == null)) {
            ConnectionNotification notifier = service.notifier;
            notifier.cancel();
            // Cleared so a later disconnect skips the cancel.
            service.notifier = null;
        }
        service.setOpenVpnActive(false);
        service.stopWorker();
        ConnectionStatus.updateState(StringDecoder.decode(-47288068286834L), service.getString(R.string.state_disconnected));
    }
}
