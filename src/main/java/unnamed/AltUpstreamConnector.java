/*
 * Answers a SOCKS5 greeting and request on clientSocket, which must be set before connect, then
 * opens TCP to the named host and port within config.connectTimeout. The opened socket is returned
 * for the caller to relay; a refusal returns null after its reply, except a wrong version, which
 * gets none.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** SOCKS5 side (no authentication, CONNECT only): reads the handshake and opens the host it names. */
public final class AltUpstreamConnector {
    public final int kind;
    public Socket clientSocket;

    // The boolean picks nothing in this role.
    public AltUpstreamConnector(int kind, boolean unused) {
        this.kind = kind;
    }

    public Socket connect(ProxyConfig config) throws IOException {
        DataInputStream in = new DataInputStream(clientSocket.getInputStream());
        OutputStream out = clientSocket.getOutputStream();
        if (in.readUnsignedByte() != 5) return null;
        // The offered methods are skipped and method 0 is chosen whatever the client listed.
        in.skipBytes(in.readUnsignedByte());
        out.write(new byte[]{5, 0});
        byte[] head = new byte[4];
        in.readFully(head);
        String host;
        if (head[3] == 3) {
            byte[] name = new byte[in.readUnsignedByte()];
            in.readFully(name);
            host = new String(name, StandardCharsets.US_ASCII);
        } else {
            // Type 4 reads 16 IPv6 bytes; any other type but 3 reads 4 IPv4 bytes.
            byte[] address = new byte[head[3] == 4 ? 16 : 4];
            in.readFully(address);
            host = InetAddress.getByAddress(address).getHostAddress();
        }
        int port = in.readUnsignedShort();
        // The port is read first so the request is fully consumed; only command 1, CONNECT, goes
        // on, and others get reply 7.
        if (head[1] != 1) {
            out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
            return null;
        }
        Socket upstream = new Socket();
        try {
            upstream.connect(new InetSocketAddress(host, port), config.connectTimeout);
        } catch (IOException e) {
            upstream.close();
            out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
            return null;
        }
        // Port bytes are big-endian: local port 50000 (0xC350) gives 0xC3, then 0x50.
        byte[] reply = {5, 0, 0, 1, 0, 0, 0, 0, (byte) (upstream.getLocalPort() >> 8), (byte) upstream.getLocalPort()};
        byte[] local = upstream.getLocalAddress().getAddress();
        // The reply declares IPv4, so an IPv6 local address leaves the four address bytes zero.
        if (local.length == 4) System.arraycopy(local, 0, reply, 4, 4);
        out.write(reply);
        return upstream;
    }
}
