// Stands in for the bundled HTTP client's pending connection: f fails it and closes its socket.
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class bk {
    public final SettableResult result = new SettableResult();
    public Socket socket;

    public void f(Exception error) {
        result.setException(error);
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
