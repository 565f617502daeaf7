/*
 * Binds a non-blocking server channel and registers it for accepts on a fresh selector, with this
 * server as the key's attachment. It then hands channel and selector to a SelectorLoop that a
 * DispatchRunnable thread drives. stop reverses this: it clears the server's running flag,
 * detaches and closes the selector and the channel, then closes every session still listed. The
 * sessions list is guarded by synchronizing on the list itself.
 */
package unnamed;

import android.net.VpnService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.ArrayList;

/**
 * Accepts hotspot clients through the selector loop (DispatchRunnable kind 14, the key attached to
 * this server) and relays each on its own thread (TaskRunnable kind 4).
 */
public final class ProxyServer {
    public final ProxyConfig config;
    public final VpnService vpnService;
    public final ArrayList<ProxySession> sessions = new ArrayList<>();
    public final SelectorLoop loop = new SelectorLoop();
    public volatile boolean running;

    public ProxyServer(ProxyConfig config, VpnService vpnService) {
        this.config = config;
        this.vpnService = vpnService;
    }

    /**
     * If any setup step fails, the selector and the channel are both closed before the exception
     * is rethrown, so a failed start leaves nothing open and the loop fields untouched.
     */
    public void start(InetSocketAddress address) throws IOException {
        ServerSocketChannel channel = ServerSocketChannel.open();
        Selector selector = Selector.open();
        try {
            // Set before bind, so a restart can rebind the same address while an earlier socket on
            // it is still in TIME_WAIT.
            channel.socket().setReuseAddress(true);
            channel.bind(address);
            channel.configureBlocking(false);
            channel.register(selector, SelectionKey.OP_ACCEPT, this);
        } catch (IOException e) {
            selector.close();
            channel.close();
            throw e;
        }
        loop.channel = channel;
        loop.selector = selector;
        // Both flags are set before the thread starts, so the loop sees running from its first
        // pass.
        loop.running = running = true;
        new Thread(new DispatchRunnable(14, loop)).start();
    }

    public void stop() {
        running = false;
        Selector selector = (Selector) loop.selector;
        ServerSocketChannel channel = (ServerSocketChannel) loop.channel;
        // Cleared first, so the loop leaves once the closed selector wakes it.
        loop.selector = null;
        loop.channel = null;
        try {
            if (selector != null) selector.close();
            if (channel != null) channel.close();
        } catch (IOException ignored) {
        }
        // Holding the list's lock keeps other threads from adding or removing sessions while each
        // one is closed.
        synchronized (sessions) {
            for (ProxySession session : sessions) session.close();
        }
    }

    // Log call whose messages the build stripped.
    public static void trace() {
    }

    /**
     * Accepts null and swallows IOException, so cleanup paths can call it without checks or a try
     * block.
     */
    public static void closeQuietly(Socket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
