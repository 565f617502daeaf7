/*
 * Checks how V2RayVpnService handles start commands. An intent without the config extra starts no
 * core process and stops the service. An intent with a config starts the process, marks the
 * connection live and shows the connected text in notification 1. Destroying the process ends the
 * run and resets the shared connection state.
 */
package com.ixronor.vpn.service.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixronor.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConnectionStatus;

@RunWith(RobolectricTestRunner.class)
public class V2RayVpnServiceTest {
    @Test
    public void nullConfigStartsNothingAndCoreExitCallsBack() throws Exception {
        V2RayVpnService service = Robolectric.buildService(V2RayVpnService.class).create().get();
        service.onStartCommand(new Intent(), 0, 1);
        assertNull(service.process);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // A minimal JSON config with an empty outbounds array is enough to start the process.
        service.onStartCommand(new Intent().putExtra(V2RayVpnService.EXTRA_CONFIG, "{\"outbounds\":[]}"), 0, 2);
        assertTrue(service.running);
        assertTrue(ConnectionStatus.isConnected());
        assertEquals(service.getString(R.string.state_connected),
                shadowOf(shadowOf(service.notifier.manager).getNotification(1)).getContentText().toString());
        service.process.destroy();
        // The process exit is noticed on another thread, so this polls up to two seconds for
        // running to turn false.
        for (int i = 0; i < 100 && service.running; i++) Thread.sleep(20);
        assertFalse(service.running);
        assertEquals(ConnectionStatus.STATE_DISCONNECTED, ConnectionStatus.currentState);
    }
}
