/*
 * Wraps a server socket; close closes it, which ends PortForwarder's accept loop.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;

public final class ForwardHandle {
    public final ServerSocket server;

    public ForwardHandle(ServerSocket server) {
        this.server = server;
    }

    public void close() throws IOException {
        server.close();
    }
}
