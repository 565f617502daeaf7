// Stands in for the bundled HTTP client's pending connection: fail ends it with an error and closes its socket.
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class PendingConnection {
    public final SettableResult result = new SettableResult();
    public Socket socket;

    public void fail(Exception error) {
        result.setException(error);
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
