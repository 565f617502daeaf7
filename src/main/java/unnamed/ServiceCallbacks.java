package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixronor.vpn.service.vpn.OpenVPNService;

/**
 * The activity's connection to OpenVPNService (kind 0): keeps the bound service in vpnService.
 */
public final class ServiceCallbacks implements ServiceConnection {
    public final int kind;
    public final VpnActivity activity;

    public ServiceCallbacks(int kind, VpnActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only the service's own in-process binder can be unwrapped; any other leaves it unset.
        activity.vpnService = service instanceof OpenVPNService.LocalBinder
                ? ((OpenVPNService.LocalBinder) service).getService() : null;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.vpnService = null;
    }
}
