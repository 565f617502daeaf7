// Stand-in for the bundled libraries' precondition checks.
package unnamed;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
