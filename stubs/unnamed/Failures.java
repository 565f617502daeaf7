// Stands in for the bundled crypto key library: the failure helpers; neither method returns.
package unnamed;

public final class Failures {
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
