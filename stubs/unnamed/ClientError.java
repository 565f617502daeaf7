// Stand-in for the HTTP library's 4xx error.
package unnamed;

public final class ClientError extends NetError {
}
