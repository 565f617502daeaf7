/*
 * Parses an HTTP proxy request from the client socket and returns a connected upstream socket. It
 * returns null when the request line is malformed, the target has no host, or the connect fails.
 * For CONNECT it answers the client with 200 and leaves the rest to the relay. For other methods
 * it rewrites the absolute target as a path and forwards the head upstream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** HTTP proxy side: reads the client's request head and opens the host it names. */
public final class UpstreamConnector {
    public final Socket client;

    public UpstreamConnector(Socket client) {
        this.client = client;
    }

    public Socket connect(ProxyConfig config) throws IOException {
        InputStream in = client.getInputStream();
        String[] request = readLine(in).split(" ");
        if (request.length != 3) return null;
        StringBuilder headers = new StringBuilder();
        // Collects header lines up to the blank line that ends the head, restoring CRLF on each
        // one; if the stream ends first, readLine throws.
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            headers.append(line).append("\r\n");
        }
        boolean tunnel = request[0].equalsIgnoreCase("CONNECT");
        URI uri;
        try {
            // CONNECT targets are host:port with no scheme, so the leading // makes URI read them
            // as an authority: "example.com:443" gives host example.com and port 443.
            uri = URI.create(tunnel ? "//" + request[1] : request[1]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (uri.getHost() == null) return null;
        // A missing port defaults to 443 for CONNECT and to 80 otherwise.
        int port = uri.getPort() != -1 ? uri.getPort() : tunnel ? 443 : 80;
        Socket upstream = new Socket();
        try {
            upstream.connect(new InetSocketAddress(uri.getHost(), port), config.connectTimeout);
        } catch (IOException e) {
            // Closes the unconnected socket so a failed connect leaks nothing; the caller gets
            // null, as for any other refusal.
            upstream.close();
            return null;
        }
        if (tunnel) {
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        } else {
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            if (uri.getRawQuery() != null) path += "?" + uri.getRawQuery();
            // Headers are forwarded unchanged and closed by the blank line; any body stays unread
            // in the client stream.
            String head = request[0] + " " + path + " " + request[2] + "\r\n" + headers + "\r\n";
            upstream.getOutputStream().write(head.getBytes(StandardCharsets.ISO_8859_1));
        }
        return upstream;
    }

    // Byte by byte, so nothing after the head is taken from the stream that the pipe reads next.
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Drops every CR and stops at LF, so both CRLF and bare LF endings work.
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) throw new IOException("request head ended early");
            if (b != '\r') line.write(b);
        }
        // ISO-8859-1 maps each byte to one char, so a header line goes back out as the same bytes
        // when the head is forwarded.
        return line.toString(StandardCharsets.ISO_8859_1.name());
    }
}
