/*
 * Construction binds a loopback server socket, records its port, wraps it in a ForwardHandle and
 * starts the accept loop, so the forwarder is live on return. Each client gets a thread that
 * answers the greeting, reads the target, opens a stream channel to it through the session and
 * relays both ways.
 */
package unnamed;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.Session;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A SOCKS5 endpoint on loopback whose CONNECT requests go out as forwarded channels over the SSH
 * connection; the tunnel side feeds it. Closing the handle stops it.
 */
public final class PortForwarder implements Runnable {
    public final Session session;
    public final ServerSocket server;
    public final Object handle;
    public final int port;

    public PortForwarder(Session session) throws IOException {
        this.session = session;
        // Port 0 asks the system for a free port.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        port = server.getLocalPort();
        handle = new ForwardHandle(server);
        new Thread(this).start();
    }

    @Override
    public void run() {
        // A failed accept is ignored and isClosed checked again; closing the handle makes accept
        // throw and the loop end.
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                new Thread(() -> relay(client)).start();
            } catch (IOException ignored) {
            }
        }
    }

    private void relay(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            in.readUnsignedByte();
            in.skipBytes(in.readUnsignedByte());
            out.write(new byte[]{5, 0});
            // readInt takes version, command, reserved and type as one big-endian int, and the
            // mask keeps the type: bytes 05 01 00 03 give 0x05010003, masked to 3.
            int type = in.readInt() & 0xff;
            String host;
            if (type == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, StandardCharsets.US_ASCII);
            } else {
                byte[] address = new byte[type == 4 ? 16 : 4];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            }
            int targetPort = in.readUnsignedShort();
            Channel channel = session.getStreamForwarder(host, targetPort);
            InputStream fromServer = channel.getInputStream();
            OutputStream toServer = channel.getOutputStream();
            // Waits up to 15 seconds; any failure before the reply below closes the client without
            // a final reply.
            channel.connect(15000);
            out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            // Upload runs on its own thread while this one copies server to client; when that
            // ends, the channel is dropped and the try closes the client, which stops the upload
            // too.
            Thread up = new Thread(() -> copy(in, toServer));
            up.start();
            copy(fromServer, out);
            channel.disconnect();
        } catch (Exception ignored) {
        }
    }

    private static void copy(InputStream from, OutputStream to) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = from.read(buffer)) > 0; ) {
                to.write(buffer, 0, n);
                to.flush();
            }
            // Closing the destination passes the end on; closing a socket's output stream closes
            // that socket.
            to.close();
        } catch (IOException ignored) {
        }
    }
}
