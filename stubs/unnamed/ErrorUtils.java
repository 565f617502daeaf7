// Stand-in for the Kotlin runtime's Intrinsics null checks.
package unnamed;

public final class ErrorUtils {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
