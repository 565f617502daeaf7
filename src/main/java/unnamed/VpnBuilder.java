/*
 * A VpnService.Builder bound to the given OpenVPNService, which it keeps; the qualified super call
 * supplies Builder's enclosing service.
 */
package unnamed;

import android.net.VpnService;

import com.ixronor.vpn.service.vpn.OpenVPNService;

public final class VpnBuilder extends VpnService.Builder {
    public final OpenVPNService service;

    public VpnBuilder(OpenVPNService service) {
        service.super();
        this.service = service;
    }
}
