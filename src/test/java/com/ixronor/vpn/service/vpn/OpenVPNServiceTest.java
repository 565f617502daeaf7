/*
 * Runs OpenVPNService against a loopback socket acting as the remote: it reads two credential
 * lines, records them and writes one reply line, which lets the tests drive a connect, an
 * authentication failure and a connection error. Settings go in through a SettingsStore, states
 * are collected through a ConnectionStatus listener, and tun calls are captured by
 * ShadowTunBuilder. Engine events run on the service's executor, so hold blocks it; the final
 * disconnected state is then checked only after the run has stopped and the queued events have
 * run. setUp resets the static ConnectionStatus fields and the shadow's refused flag.
 */
package com.ixronor.vpn.service.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.openvpn.openvpn.ClientAPI_ExternalPKICertRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ixronor.vpn.ShadowTunBuilder;
import unnamed.ConfigBuilder;
import unnamed.ConnectionStatus;
import unnamed.SettingsStore;
import unnamed.StringDecoder;
import unnamed.VpnClientCallbacks;
import unnamed.VpnStateListener;

@RunWith(RobolectricTestRunner.class)
public class OpenVPNServiceTest {
    private final List<String> states = new CopyOnWriteArrayList<>();
    private final List<String> logins = new CopyOnWriteArrayList<>();
    /**
     * The listener ignores its message and records ConnectionStatus.currentState at each
     * notification.
     */
    private final VpnStateListener listener = message -> states.add(ConnectionStatus.currentState);
    private ServerSocket remote;

    // A loopback remote: reads the credential lines, answers with reply.
    private OpenVPNService start(String reply) throws Exception {
        ShadowTunBuilder.calls.clear();
        // Port 0 picks a free loopback port with a backlog of 1; the chosen port goes into the
        // profile's remote line.
        remote = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket s = remote.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // The username and password lines are recorded as user:pass.
                logins.add(in.readLine() + ":" + in.readLine());
                s.getOutputStream().write((reply + "\n").getBytes());
                // This read blocks, so the socket stays open until the client side closes it.
                s.getInputStream().read();
            } catch (Exception ignored) {
            }
        }).start();
        SettingsStore store = (SettingsStore) new ConfigBuilder(7).target;
        store.putString("OPENVPN_CINFIG", "remote 127.0.0.1 " + remote.getLocalPort() + "\nifconfig 10.9.0.2 255.255.0.0\nredirect-gateway\nroute 10.0.0.0 8\nroute 172.16.0.0 255.240.0.0\ndhcp-option DNS 9.9.9.9");
        store.putString("USERNAME_SERVER", "user");
        store.putString("PASSWORD_SERVER", "pass");
        ConnectionStatus.addListener(listener);
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        service.onStartCommand(new Intent(OpenVPNService.ACTION_START), 0, 1);
        return service;
    }

    private void await(String state) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 seconds, before it asserts.
        for (int i = 0; i < 200 && !states.contains(state); i++) Thread.sleep(25);
        assertTrue(states.contains(state));
    }

    // Holds the executor, so engine events queue behind it until the run has ended.
    private CountDownLatch hold(OpenVPNService service) {
        CountDownLatch hold = new CountDownLatch(1);
        // The blocking task waits at most 5 seconds, so a latch that is never counted down cannot
        // hold the executor for longer than that.
        service.executor.execute(() -> { try { hold.await(5, TimeUnit.SECONDS); } catch (InterruptedException ignored) { } });
        return hold;
    }

    // Once the run has ended and the held events have run, the last state posted is the disconnected one.
    private void assertEndsDisconnected(OpenVPNService service, CountDownLatch hold) throws Exception {
        // Waits up to about 2 seconds for running to clear, then releases the held task and
        // submits an empty one; get returns once that task, queued behind the held events, has
        // run.
        for (int i = 0; i < 100 && service.running; i++) Thread.sleep(20);
        hold.countDown();
        service.executor.submit(() -> { }).get();
        assertEquals(ConnectionStatus.STATE_DISCONNECTED, ConnectionStatus.currentState);
    }

    @Before
    public void setUp() {
        ShadowTunBuilder.refused = false;
        ConnectionStatus.listeners.clear();
        ConnectionStatus.byteCountListeners.clear();
        ConnectionStatus.currentState = ConnectionStatus.STATE_DISCONNECTED;
    }

    @After
    public void tearDown() throws Exception {
        ConnectionStatus.removeListener(listener);
        if (remote != null) remote.close();
    }

    @Test
    public void profileConnectsThroughTheTunAndStopEndsNormally() throws Exception {
        OpenVPNService service = start("OK");
        await(ConnectionStatus.STATE_CONNECTED);
        assertTrue(service.isConnected);
        assertEquals(List.of("user:pass"), logins);
        assertTrue(service.client.transport_stats().getBytesOut() > 0);
        // The expected tun calls, in order: the address with its mask as a prefix, the route with
        // prefix 0, the two pushed routes, and the DNS server.
        assertEquals(List.of("10.9.0.2/16", "route " + StringDecoder.decode(-27432434477426L) + "/0", "route 10.0.0.0/8", "route 172.16.0.0/12", "dns 9.9.9.9"),
                ShadowTunBuilder.calls);

        // Holding the executor before the stop keeps the disconnect events queued until
        // assertEndsDisconnected releases them.
        CountDownLatch held = hold(service);
        service.onStartCommand(new Intent(OpenVPNService.ACTION_STOP), 0, 2);
        await(ConnectionStatus.STATE_DISCONNECTED);
        assertEndsDisconnected(service, held);
        assertFalse(service.running);
        assertFalse(service.isConnected);
    }

    @Test
    public void authFailureAndEngineErrorPostTheirStates() throws Exception {
        // This reply makes the login fail; the posted states must include a specific state and end
        // disconnected.
        OpenVPNService service = start(StringDecoder.decode(-33767511239026L));
        CountDownLatch held = hold(service);
        await(ConnectionStatus.STATE_DISCONNECTED);
        assertTrue(states.contains(StringDecoder.decode(-33939309930866L)));
        assertEndsDisconnected(service, held);
        assertFalse(service.running);

        states.clear();
        // Closing the remote makes the next start fail to connect, which must post an error state
        // and never the connected one.
        remote.close();
        service.onStartCommand(new Intent(OpenVPNService.ACTION_START), 0, 2);
        await(ConnectionStatus.STATE_DISCONNECTED);
        assertTrue(states.contains(StringDecoder.decode(-33862000519538L)));
        assertFalse(states.contains(ConnectionStatus.STATE_CONNECTED));
    }

    @Test
    public void tunCallbacksWithoutABuilderOrTunAndPkiWithAMissingAliasFail() {
        VpnClientCallbacks callbacks = new VpnClientCallbacks();
        // With no service attached, each tun callback fails: the boolean calls give false, and
        // establish gives -1.
        assertFalse(callbacks.tun_builder_new());
        assertFalse(callbacks.tun_builder_add_address("10.8.0.2", 24, "", false, false));
        assertFalse(callbacks.tun_builder_reroute_gw(true, false, 0));
        assertEquals(-1, callbacks.tun_builder_establish());

        callbacks.service = Robolectric.buildService(OpenVPNService.class).create().get();
        assertTrue(callbacks.tun_builder_new());
        // With a service attached but refused set, the shadow's establish returns null, which the
        // callbacks report as -1.
        ShadowTunBuilder.refused = true;
        assertEquals(-1, callbacks.tun_builder_establish());
        ClientAPI_ExternalPKICertRequest request = new ClientAPI_ExternalPKICertRequest("missing");
        // A certificate request for an unknown alias comes back flagged as an error with an
        // invalid alias.
        callbacks.external_pki_cert_request(request);
        assertTrue(request.getError());
        assertTrue(request.getInvalidAlias());
    }
}
