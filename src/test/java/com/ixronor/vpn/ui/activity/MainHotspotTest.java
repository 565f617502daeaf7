package com.ixronor.vpn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixronor.vpn.hotspot.ProxyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.channels.ServerSocketChannel;

import unnamed.ProxyServer;

@RunWith(RobolectricTestRunner.class)
public class MainHotspotTest {

    @Test
    public void switchStartsAndStopsProxyService() {
        MainHotspot.toggleState = 0;
        MainHotspot activity = Robolectric.setupActivity(MainHotspot.class);

        activity.hotspotBinding.hotspotSwitch.setChecked(true);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ProxyService.class.getName(), started.getComponent().getClassName());
        assertEquals("START_SERVICE", started.getAction());
        assertEquals(1, MainHotspot.toggleState);
        // The relay listens on port 8080 while the switch is on.
        ProxyServer server = MainHotspot.proxyServer;
        assertTrue(server.running);
        assertEquals(8080, ((ServerSocketChannel) server.loop.channel).socket().getLocalPort());

        activity.hotspotBinding.hotspotSwitch.setChecked(false);
        assertEquals("STOP_SERVICE", shadowOf(activity).getNextStartedService().getAction());
        assertEquals(0, MainHotspot.toggleState);
        assertFalse(server.running);
        assertNull(server.loop.channel);
    }
}
