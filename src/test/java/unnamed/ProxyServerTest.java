/*
 * Runs a real ProxyServer against a local echo server over loopback sockets. It checks the HTTP
 * CONNECT and SOCKS5 handshakes, two-way relaying, session bookkeeping and the paths that close
 * the client. The echo server starts before every test on an ephemeral port and copies each
 * connection's input back until the client half-closes. connect() builds and starts a fresh server
 * for a protocol number and opens a client to its bound port. assertRelaysAndForgets then pushes
 * data through, half-closes, and polls the sessions map back to zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.VpnService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Through the selector loop (DispatchRunnable 14), KeyHandler and the relay (TaskRunnable 4), on loopback.
@RunWith(RobolectricTestRunner.class)
public class ProxyServerTest {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private ServerSocket echo;
    private ProxyServer server;

    @Before
    public void startEcho() throws Exception {
        // Port 0 takes a free ephemeral port. Closing echo in stop() makes accept throw, which
        // ends this accept thread.
        echo = new ServerSocket(0, 50, LOOPBACK);
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = echo.accept();
                    new Thread(() -> {
                        try (Socket s = socket) {
                            s.getInputStream().transferTo(s.getOutputStream());
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    @After
    public void stop() throws Exception {
        echo.close();
        if (server != null) server.stop();
    }

    @Test
    public void httpConnectRelaysBothWaysAndForgetsTheSession() throws Exception {
        Socket client = connect(0);
        client.getOutputStream().write(("CONNECT 127.0.0.1:" + echo.getLocalPort() + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        // Exactly 39 bytes are read, the status line plus the blank line. A different reply fails
        // the comparison, and a shorter one hits the 5-second read timeout.
        assertEquals("HTTP/1.1 200 Connection established\r\n\r\n", new String(client.getInputStream().readNBytes(39), StandardCharsets.US_ASCII));
        // The handled key has left the selected set.
        java.util.Set<?> keys = ((Selector) server.loop.selector).selectedKeys();
        // Polls for up to 2 seconds (100 × 20 ms), because the set is cleared off the test thread.
        for (int i = 0; i < 100 && !keys.isEmpty(); i++) Thread.sleep(20);
        assertTrue(keys.isEmpty());
        assertRelaysAndForgets(client);
    }

    @Test
    public void socksRelaysBothWaysAndForgetsTheSession() throws Exception {
        Socket client = connect(1);
        int port = echo.getLocalPort();
        client.getOutputStream().write(new byte[]{5, 1, 0, 5, 1, 0, 1, 127, 0, 0, 1, (byte) (port >> 8), (byte) port});
        // The 12 bytes cover the 2-byte method reply and the 10-byte IPv4 connect reply. Index 3
        // is the reply code, and 0 means success.
        byte[] reply = client.getInputStream().readNBytes(12);
        assertEquals(0, reply[3]);
        assertRelaysAndForgets(client);
    }

    @Test
    public void unknownProtocolOrUnreachableUpstreamClosesTheClient() throws Exception {
        assertEquals(-1, connect(2).getInputStream().read());
        // connect() replaces server, so the first instance is stopped here; stop() in @After
        // reaches only the last one.
        server.stop();
        // Binding and then closing leaves a loopback port with nothing listening. The proxy's
        // upstream connect then fails, and the client should see end of stream.
        ServerSocket closed = new ServerSocket(0, 1, LOOPBACK);
        closed.close();
        Socket client = connect(0);
        client.getOutputStream().write(("CONNECT 127.0.0.1:" + closed.getLocalPort() + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        assertEquals(-1, client.getInputStream().read());
    }

    @Test
    public void loopEndsWhenItsSelectorIsClosed() throws Exception {
        SelectorLoop loop = new SelectorLoop();
        loop.channel = ServerSocketChannel.open();
        loop.selector = Selector.open();
        ((Selector) loop.selector).close();
        // The selector is closed before the loop starts, so the thread must exit by itself within
        // the 2-second join for isAlive to be false.
        Thread thread = new Thread(new DispatchRunnable(14, loop));
        thread.start();
        thread.join(2000);
        loop.selector = null;
        ((ServerSocketChannel) loop.channel).close();
        assertFalse(thread.isAlive());
    }

    private Socket connect(int protocol) throws Exception {
        server = new ProxyServer(new ProxyConfig(protocol, 2000), new VpnService());
        server.start(new InetSocketAddress(LOOPBACK, 0));
        Socket client = new Socket(LOOPBACK, ((ServerSocketChannel) server.loop.channel).socket().getLocalPort());
        client.setSoTimeout(5000);
        return client;
    }

    private void assertRelaysAndForgets(Socket client) throws Exception {
        waitFor(1);
        client.getOutputStream().write("ping".getBytes(StandardCharsets.US_ASCII));
        // Half-closing lets the echo side reach end of stream and close. That ends the relay, so
        // transferTo below can return.
        client.shutdownOutput();
        InputStream in = client.getInputStream();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        in.transferTo(received);
        assertEquals("ping", received.toString(StandardCharsets.US_ASCII));
        waitFor(0);
    }

    private void waitFor(int sessions) throws InterruptedException {
        // Polls for up to 5 seconds (100 × 50 ms), because the session count changes while the
        // relay runs.
        for (int i = 0; i < 100 && server.sessions.size() != sessions; i++) Thread.sleep(50);
        assertEquals(sessions, server.sessions.size());
    }
}
