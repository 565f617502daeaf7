/*
 * Adapts a Socket, which subclasses set in connect, to JSch's Proxy interface. The stream getters
 * return the socket's streams, or null when the socket cannot supply them, and close tolerates a
 * socket that was never set.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** The socket side that HttpProxy and SslProxy share: JSch reads and writes the connected socket. */
public abstract class SocketProxy implements com.jcraft.jsch.Proxy {
    /**
     * Stays null until a subclass's connect succeeds; before that the stream getters throw
     * NullPointerException, since they catch only IOException.
     */
    public Socket socket;

    @Override
    public InputStream getInputStream() {
        try {
            return socket.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public OutputStream getOutputStream() {
        try {
            return socket.getOutputStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Socket getSocket() {
        return socket;
    }

    @Override
    public void close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }
}
