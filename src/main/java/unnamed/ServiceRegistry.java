package unnamed;

import com.ixronor.vpn.service.vpn.V2RayVpnService;

import java.lang.ref.SoftReference;

public final class ServiceRegistry {
    public static SoftReference<V2RayVpnService> serviceRef;
}
