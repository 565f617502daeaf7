// Stand-in for the HTTP library's no-connection error.
package unnamed;

public final class ConnectionError extends NetError {
    public ConnectionError(Throwable cause) {
        super(cause);
    }
}
