/*
 * Groups one relayed connection: the client and upstream sockets, plus the two pipe threads
 * copying between them. close shuts both sockets and leaves the thread fields untouched.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class ProxySession {
    public final Socket client;
    public final Socket upstream;
    public final PipeThread upload;
    public final PipeThread download;

    public ProxySession(Socket client, Socket upstream, PipeThread upload, PipeThread download) {
        this.client = client;
        this.upstream = upstream;
        this.upload = upload;
        this.download = download;
    }

    public void close() {
        // Each socket is closed in its own try, so a failure closing the client still lets the
        // upstream close.
        for (Socket socket : new Socket[]{client, upstream}) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
