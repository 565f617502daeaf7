// Stands in for the bundled crypto key library: the unsupported-type failure; it never returns.
package unnamed;

public final class Unsupported {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
