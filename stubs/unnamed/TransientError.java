// Stand-in for the HTTP library's timeout or server error.
package unnamed;

public final class TransientError extends NetError {
}
