/*
 * Connects to the proxy within the timeout, turns off Nagle's algorithm, writes the request as
 * UTF-8 and reads the reply head one byte at a time. On success the socket stays connected in the
 * inherited socket field, with no byte past the head consumed.
 */
package unnamed;

import com.jcraft.jsch.SocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Reaches the SSH server through an HTTP proxy: sends the payload (a plain CONNECT when it is
 * empty), then reads the proxy's reply head and needs a 2xx status.
 */
public final class HttpProxy extends SocketProxy {
    public final String proxyHost;
    public final String payload;
    public final int proxyPort;

    public HttpProxy(String proxyHost, String payload, int proxyPort) {
        this.proxyHost = proxyHost;
        this.payload = payload;
        this.proxyPort = proxyPort;
    }

    @Override
    public void connect(SocketFactory factory, String host, int port, int timeout) throws Exception {
        socket = new Socket();
        socket.connect(new InetSocketAddress(proxyHost, proxyPort), timeout);
        socket.setTcpNoDelay(true);
        // A set payload goes out unchanged, with host and port not filled in; an empty one gives,
        // for example, CONNECT srv:443 HTTP/1.1 with Host srv:443.
        String request = payload.isEmpty() ? "CONNECT " + host + ":" + port + " HTTP/1.1\r\nHost: " + host + ":" + port + "\r\n\r\n" : payload;
        OutputStream out = socket.getOutputStream();
        out.write(request.getBytes(StandardCharsets.UTF_8));
        out.flush();
        InputStream in = socket.getInputStream();
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            // End of stream before the blank line fails the connect.
            if (b < 0) throw new IOException("proxy closed");
            head.append((char) b);
        }
        // HTTP/1.1 200 Connection established splits into three parts with status[1] 200; a
        // missing or non-2xx code throws with the version part in the message.
        String[] status = head.toString().split(" ", 3);
        if (status.length < 2 || !status[1].startsWith("2")) throw new IOException("proxy refused: " + status[0]);
    }
}
