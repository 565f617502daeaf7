// Stand-in for the Kotlin runtime's lateinit check (Intrinsics.throwUninitializedPropertyAccessException).
package unnamed;

public final class LateinitChecks {
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
