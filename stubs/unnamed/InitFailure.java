// Plain stand-in for the ads SDK's initialization error.
package unnamed;

public final class InitFailure extends Exception {
    public InitFailure(String message) {
        super(message);
    }
}
