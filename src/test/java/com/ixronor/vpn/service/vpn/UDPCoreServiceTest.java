/*
 * Runs UDPCoreService under Robolectric and checks the life cycle of its worker thread. The start
 * helper writes a config string, creates the service and sends its first start command. The tests
 * then check three things. A second start command ends the first worker, and the new worker
 * reports a connection and asks OpenVPNService to start. The worker's disconnect action clears the
 * worker, resets the shared state and asks OpenVPNService to stop. A worker that ends by itself is
 * cleared once the main looper runs.
 */
package com.ixronor.vpn.service.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigBuilder;
import unnamed.ConnectionStatus;
import unnamed.SettingsStore;
import unnamed.UdpWorker;

@RunWith(RobolectricTestRunner.class)
public class UDPCoreServiceTest {
    /**
     * The config goes into the settings store before the service is built, so it is in place when
     * the first onStartCommand runs with start id 1.
     */
    private UDPCoreService start(String config) {
        ((SettingsStore) new ConfigBuilder(7).target).putString("UDP_HYSTERIA", config);
        UDPCoreService service = Robolectric.buildService(UDPCoreService.class).create().get();
        service.onStartCommand(null, 0, 1);
        return service;
    }

    @Before
    public void setUp() {
        // ConnectionStatus keeps its listeners and state in static fields. Without this reset,
        // listeners and a connected state from an earlier test would carry into this one.
        ConnectionStatus.listeners.clear();
        ConnectionStatus.byteCountListeners.clear();
        ConnectionStatus.currentState = ConnectionStatus.STATE_DISCONNECTED;
    }

    @Test
    public void startReplacesTheWorkerAndDisconnectStopsIt() throws Exception {
        UDPCoreService service = start("client config");
        UdpWorker first = service.worker;
        // The check right after this call expects the first worker to be dead already. So a
        // repeated start command must end the old thread before it returns, not just ask it to
        // stop.
        service.onStartCommand(null, 0, 2);
        assertFalse(first.isAlive());
        // The connection is reported from the worker thread, so this polls up to 100 times every
        // 20 ms, about two seconds, before asserting.
        for (int i = 0; i < 100 && !ConnectionStatus.isConnected(); i++) Thread.sleep(20);
        assertTrue(ConnectionStatus.isConnected());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(OpenVPNService.ACTION_START, shadowOf(app).getNextStartedService().getAction());

        UdpWorker second = service.worker;
        // No wait follows this call, so the disconnect must clear the field, end the thread and
        // reset the state before it returns.
        second.disconnectAction.get().disconnect();
        assertNull(service.worker);
        assertFalse(second.isAlive());
        assertEquals(ConnectionStatus.STATE_DISCONNECTED, ConnectionStatus.currentState);
        assertEquals(OpenVPNService.ACTION_STOP, shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void clientExitDisconnectsOnTheMainThread() throws Exception {
        // With an empty config the worker ends on its own. join waits for the thread to finish,
        // and the looper idle then runs the disconnect posted to the main thread; before that idle
        // the worker field is not yet cleared.
        UDPCoreService service = start("");
        service.worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.worker);
        assertEquals(ConnectionStatus.STATE_DISCONNECTED, ConnectionStatus.currentState);
    }
}
