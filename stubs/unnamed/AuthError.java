// Stand-in for the HTTP library's 401/403 error.
package unnamed;

public final class AuthError extends NetError {
}
