// Stand-in for the ad SDK's session error with its code (2: loader in a wrong state).
package unnamed;

public final class SessionException extends Exception {
    public final int code;

    public SessionException(int code) {
        super("Session error " + code);
        this.code = code;
    }
}
