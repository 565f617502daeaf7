package unnamed;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

/** Accepts a client on a listening key whose attachment is the ProxyServer. */
public final class KeyHandler {
    public void handle(SelectionKey key) throws IOException {
        if (!key.isAcceptable()) return;
        SocketChannel accepted = ((ServerSocketChannel) key.channel()).accept();
        // Null when no client is waiting.
        if (accepted == null) return;
        // TaskRunnable kind 4 relays with stream I/O, which needs a blocking channel.
        accepted.configureBlocking(true);
        new Thread(new TaskRunnable(key.attachment(), 4, accepted.socket())).start();
    }
}
