// Stand-in for the HTTP library's request error.
package unnamed;

public class NetError extends Exception {
    public NetError() {
    }

    public NetError(Throwable cause) {
        super(cause);
    }
}
