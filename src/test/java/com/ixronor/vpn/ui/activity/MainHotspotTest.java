/*
 * Checks that the hotspot switch in MainHotspot drives ProxyService and the static relay server. A
 * failed listen on a taken port 8080 turns the switch back off, sends a stop after the start and
 * leaves no server. A free port starts the service and a running relay on 8080. Switching off
 * stops the service and the relay and releases its channel. The static toggleState field tracks
 * the switch: 1 when on, 0 when off.
 */
package com.ixronor.vpn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixronor.vpn.hotspot.ProxyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.channels.ServerSocketChannel;

import unnamed.ProxyServer;

@RunWith(RobolectricTestRunner.class)
public class MainHotspotTest {

    @Test
    public void switchStartsAndStopsProxyService() throws Exception {
        // toggleState is static and outlives a single activity, so it is reset before the activity
        // is built.
        MainHotspot.toggleState = 0;
        MainHotspot activity = Robolectric.setupActivity(MainHotspot.class);
        // Port 8080 taken: the switch goes back off and the service is stopped again.
        try (ServerSocket taken = new ServerSocket(8080)) {
            activity.hotspotBinding.hotspotSwitch.setChecked(true);
            // Runs the tasks posted to the main thread, where the failed start is handled, while
            // the port is still taken.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, MainHotspot.toggleState);
        assertFalse(activity.hotspotBinding.hotspotSwitch.isChecked());
        assertEquals("START_SERVICE", shadowOf(activity).getNextStartedService().getAction());
        // The start is sent first and the stop follows it, so the intents come out in that order.
        assertEquals("STOP_SERVICE", shadowOf(activity).getNextStartedService().getAction());
        assertNull(MainHotspot.proxyServer);

        // The socket was closed when the try block ended, so this second attempt can bind 8080.
        activity.hotspotBinding.hotspotSwitch.setChecked(true);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ProxyService.class.getName(), started.getComponent().getClassName());
        assertEquals("START_SERVICE", started.getAction());
        assertEquals(1, MainHotspot.toggleState);
        // The relay listens on port 8080 while the switch is on.
        ProxyServer server = MainHotspot.proxyServer;
        assertTrue(server.running);
        // The server's loop holds a ServerSocketChannel, and its socket must be bound to local
        // port 8080.
        assertEquals(8080, ((ServerSocketChannel) server.loop.channel).socket().getLocalPort());

        activity.hotspotBinding.hotspotSwitch.setChecked(false);
        assertEquals("STOP_SERVICE", shadowOf(activity).getNextStartedService().getAction());
        assertEquals(0, MainHotspot.toggleState);
        assertFalse(server.running);
        // Stopping also sets the loop's channel to null, so the port is released.
        assertNull(server.loop.channel);
    }
}
