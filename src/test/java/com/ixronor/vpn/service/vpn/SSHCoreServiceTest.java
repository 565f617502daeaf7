/*
 * Tests SSHCoreService against an embedded Apache SSHD server on loopback, with the settings
 * written through SettingsStore before each connect. The server records every password it is
 * offered and accepts only pw, so the tests count login attempts by that list. The cases cover the
 * connect and disconnect actions, the login fallbacks, a bad port, and proxy modes. In those modes
 * a local relay first runs an HTTP payload exchange or a TLS handshake and then pipes bytes to the
 * SSH port. assertRelays checks the local SOCKS5 forwarder end to end with a one-byte echo.
 */
package com.ixronor.vpn.service.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.AbstractUserAuthFactory;
import org.apache.sshd.server.auth.UserAuth;
import org.apache.sshd.server.auth.UserAuthFactory;
import org.apache.sshd.server.auth.UserAuthNoneFactory;
import org.apache.sshd.server.auth.keyboard.UserAuthKeyboardInteractiveFactory;
import org.apache.sshd.server.auth.password.UserAuthPasswordFactory;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.session.ServerSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.ConfigBuilder;
import unnamed.ConnectionStatus;
import unnamed.PortForwarder;
import unnamed.SettingsStore;
import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SSHCoreServiceTest {
    private final List<String> passwords = Collections.synchronizedList(new ArrayList<>());
    /**
     * Sockets opened by a test, closed in tearDown.
     */
    private final List<AutoCloseable> closing = new ArrayList<>();
    private SshServer sshd;

    // The server also offers its methods under the ids the service asks for.
    private static UserAuthFactory alias(long id) {
        // Advertises a method under the decoded name with no handler behind it.
        return new AbstractUserAuthFactory(StringDecoder.decode(id)) {
            @Override
            public UserAuth createUserAuth(ServerSession session) {
                return null;
            }
        };
    }

    private int startServer(UserAuthFactory... methods) throws Exception {
        // Stops any server from an earlier call, so one test can restart with other auth methods;
        // port 0 picks a free port, which is returned to the caller.
        if (sshd != null) sshd.stop(true);
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        List<UserAuthFactory> factories = new ArrayList<>(List.of(methods));
        factories.add(alias(-39905019505010L));
        factories.add(alias(-39943674210674L));
        sshd.setUserAuthFactories(factories);
        // List.add returns true, so every attempt is recorded and the result is true only for pw.
        sshd.setPasswordAuthenticator((user, password, session) -> passwords.add(password) && "pw".equals(password));
        sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        sshd.start();
        return sshd.getPort();
    }

    private static void settings(Object port, int mode, String password) {
        // The port is stored as text, so a non-numeric value can be passed in.
        SettingsStore store = (SettingsStore) new ConfigBuilder(7).target;
        store.putString("SERVER_HOST", "127.0.0.1");
        store.putString("SERVER_PORT", String.valueOf(port));
        store.putString("USERNAME_SERVER", "user");
        store.putString("PASSWORD_SERVER", password);
        store.putInt(mode, "PROXYMode");
    }

    private SSHCoreService service() {
        return Robolectric.buildService(SSHCoreService.class).create().get();
    }

    // A SOCKS5 request through the forwarder to a loopback echo server.
    private void assertRelays(PortForwarder forwarder) throws Exception {
        ServerSocket echo = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closing.add(echo);
        new Thread(() -> {
            try (Socket s = echo.accept()) {
                s.getOutputStream().write(s.getInputStream().read());
            } catch (Exception ignored) {
            }
        }).start();
        try (Socket client = new Socket("127.0.0.1", forwarder.port)) {
            OutputStream out = client.getOutputStream();
            DataInputStream in = new DataInputStream(client.getInputStream());
            out.write(new byte[]{5, 1, 0});
            in.readFully(new byte[2]);
            out.write(new byte[]{5, 1, 0, 1, 127, 0, 0, 1, (byte) (echo.getLocalPort() >> 8), (byte) echo.getLocalPort()});
            in.readFully(new byte[10]);
            out.write(42);
            assertEquals(42, in.read());
        }
    }

    @Before
    public void setUp() {
        ConnectionStatus.listeners.clear();
        ConnectionStatus.byteCountListeners.clear();
        ConnectionStatus.currentState = ConnectionStatus.STATE_DISCONNECTED;
    }

    @After
    public void tearDown() throws Exception {
        // Closes the test's sockets, then stops the SSH server if one was started.
        for (AutoCloseable c : closing) c.close();
        if (sshd != null) sshd.stop(true);
    }

    @Test
    public void connectAndDisconnectActionsRunTheTunnel() throws Exception {
        settings(startServer(UserAuthPasswordFactory.INSTANCE), 3, "pw");
        SSHCoreService service = service();
        Application app = RuntimeEnvironment.getApplication();
        Intent connect = new Intent(app, SSHCoreService.class).setAction(StringDecoder.decode(-46545038944626L));
        service.onStartCommand(connect, 0, 1);
        // Two connect commands in a row must still log in only once, as the single password shows.
        service.onStartCommand(connect, 0, 2);
        for (int i = 0; i < 200 && !ConnectionStatus.isConnected(); i++) Thread.sleep(50);
        assertTrue(ConnectionStatus.isConnected());
        assertEquals(1, passwords.size());
        // A successful connect starts OpenVPNService with ACTION_START.
        assertEquals(OpenVPNService.ACTION_START, shadowOf(app).getNextStartedService().getAction());
        // A dropped connection, found by the keep-alive, is logged in again.
        service.client.close();
        service.client.checkAlive();
        Intent restart = null;
        // Polls up to about 10 seconds for the restart intent, which reuses ACTION_START; the
        // second password proves a new login.
        for (int i = 0; i < 200 && (restart = shadowOf(app).getNextStartedService()) == null; i++) Thread.sleep(50);
        assertEquals(OpenVPNService.ACTION_START, restart.getAction());
        assertEquals(2, passwords.size());
        assertRelays(service.forwarder);
        PortForwarder forwarder = service.forwarder;
        // A start command while connected logs in no second time.
        service.onStartCommand(connect, 0, 3);
        // Waits up to 2 seconds for a third login that must not happen.
        for (int i = 0; i < 40 && passwords.size() < 3; i++) Thread.sleep(50);
        assertEquals(2, passwords.size());

        // The other action tears everything down once the main looper has run the posted work: the
        // fields are nulled, the forwarder socket is closed, OpenVPN is stopped, the state is
        // disconnected and the service has stopped itself.
        service.onStartCommand(new Intent(connect).setAction(StringDecoder.decode(-46570808748402L)), 0, 3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(service.client);
        assertNull(service.forwarder);
        assertNull(service.session);
        assertNull(service.worker);
        assertTrue(forwarder.server.isClosed());
        assertEquals(OpenVPNService.ACTION_STOP, shadowOf(app).getNextStartedService().getAction());
        assertEquals(ConnectionStatus.STATE_DISCONNECTED, ConnectionStatus.currentState);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void loginTriesNoneThenPasswordThenInteractive() throws Exception {
        SSHCoreService service = service();
        settings(startServer(UserAuthNoneFactory.INSTANCE), 3, "pw");
        // A server that offers none auth accepts the login without any password.
        assertTrue(service.connect());
        assertTrue(passwords.isEmpty());

        // A wrong password: one attempt each by password and by interactive.
        settings(startServer(UserAuthPasswordFactory.INSTANCE, UserAuthKeyboardInteractiveFactory.INSTANCE), 3, "bad");
        assertFalse(service.connect());
        assertEquals(List.of("bad", "bad"), passwords);

        // Keyboard-interactive gets the stored password, here saved Base64-encoded.
        settings(startServer(UserAuthKeyboardInteractiveFactory.INSTANCE), 3, "cHc=\n");
        assertTrue(service.connect());
        assertEquals("pw", passwords.get(passwords.size() - 1));
        service.stopTunnel();
    }

    @Test
    public void badPortFailsTheConnect() {
        // 22x cannot be parsed as a port, and no server is started in this test, so connect must
        // return false.
        settings("22x", 3, "pw");
        assertFalse(service().connect());
    }

    @Test
    public void proxyModesReachTheServerThroughLoopbackRelays() throws Exception {
        int sshPort = startServer(UserAuthNoneFactory.INSTANCE);
        ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closing.add(proxy);
        StringBuilder request = new StringBuilder();
        // The HTTP relay reads the client's bytes up to the blank line that ends the headers,
        // answers 200, then pipes to SSH; mode 0 sends the stored payload through PROXY_HOST and
        // PROXY_PORT.
        relay(proxy, sshPort, client -> {
            InputStream in = client.getInputStream();
            while (!request.toString().endsWith("\r\n\r\n")) request.append((char) in.read());
            client.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes());
        });
        settings(sshPort, 0, "pw");
        SettingsStore store = (SettingsStore) new ConfigBuilder(7).target;
        store.putString("PROXY_HOST", "127.0.0.1");
        store.putString("PROXY_PORT", String.valueOf(proxy.getLocalPort()));
        // Stored Base64-encoded, as a value ending in a newline is read back decoded.
        store.putString("PAYLOAD", Base64.encodeToString("GET / HTTP/1.1\r\nHost: example\r\n\r\n".getBytes(), Base64.DEFAULT));
        SSHCoreService service = service();
        assertTrue(service.connect());
        // The whole decoded payload reached the proxy unchanged.
        assertEquals("GET / HTTP/1.1\r\nHost: example\r\n\r\n", request.toString());

        File keys = new File(System.getProperty("java.io.tmpdir"), "tls" + System.nanoTime() + ".p12");
        // The host JDK's keytool generates an RSA key pair into a temporary keystore file, which
        // is loaded and then deleted.
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                keys.getPath(), "-storepass", "secret", "-keyalg", "RSA", "-dname", "CN=t").start().waitFor());
        KeyStore keyStore = KeyStore.getInstance(keys, "secret".toCharArray());
        keys.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "secret".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        ServerSocket tls = context.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closing.add(tls);
        List<String> names = new ArrayList<>();
        // The TLS relay completes the handshake and records the SNI names the client sent before
        // piping to SSH.
        relay(tls, sshPort, client -> {
            ((SSLSocket) client).startHandshake();
            for (Object name : ((ExtendedSSLSession) ((SSLSocket) client).getSession()).getRequestedServerNames()) {
                names.add(((SNIHostName) name).getAsciiName());
            }
        });
        // Mode 1 connects to the TLS relay and must send the SNI setting as its only server name.
        settings(tls.getLocalPort(), 1, "pw");
        store.putString("SNI", "front.example");
        assertTrue(service.connect());
        assertEquals(List.of("front.example"), names);
        service.stopTunnel();
    }

    interface Step {
        void run(Socket client) throws Exception;
    }

    // One client: its opening step, then piped to the SSH server.
    private static void relay(ServerSocket server, int sshPort, Step opening) {
        new Thread(() -> {
            // The SSH socket is opened before the opening step runs; the SSH-to-client copy runs
            // on this thread, so the try block closes both sockets once it ends.
            try (Socket client = server.accept(); Socket ssh = new Socket("127.0.0.1", sshPort)) {
                opening.run(client);
                new Thread(() -> pipe(client, ssh)).start();
                pipe(ssh, client);
            } catch (Exception ignored) {
            }
        }).start();
    }

    private static void pipe(Socket from, Socket to) {
        try {
            // transferTo copies until end of stream, and an exception from a closed socket just
            // ends the copy.
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (Exception ignored) {
        }
    }
}
