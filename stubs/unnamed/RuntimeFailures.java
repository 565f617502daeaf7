// Stands in for the bundled protobuf-lite runtime: the argument/state failure helper; neither method returns.
package unnamed;

public final class RuntimeFailures {
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
