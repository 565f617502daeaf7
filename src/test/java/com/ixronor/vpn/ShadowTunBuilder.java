package com.ixronor.vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host part of Robolectric, the app's host here (registered for every run in robolectric.properties):
 * it has no tun device and no working addAddress/addRoute(String, int) or addDnsServer(String), so the
 * builder records its calls and establish gives a descriptor.
 */
@Implements(VpnService.Builder.class)
public class ShadowTunBuilder {
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    // Set, establish gives null as it does without VPN consent.
    public static boolean refused;
    @RealObject
    VpnService.Builder real;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefix) {
        calls.add(address + "/" + prefix);
        return real;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefix) {
        calls.add("route " + address + "/" + prefix);
        return real;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        calls.add("dns " + address);
        return real;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws Exception {
        if (refused) return null;
        return new ParcelFileDescriptor(ParcelFileDescriptor.createPipe()[0]) {
            @Override
            public int detachFd() {
                return 100;
            }
        };
    }
}
