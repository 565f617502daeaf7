// Stands in for the bundled protobuf-lite runtime: the argument/state failure helper; neither method returns.
package unnamed;

public final class c {
    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }
}
