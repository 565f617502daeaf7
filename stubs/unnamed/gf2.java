// Stands in for the DI runtime's null check.
package unnamed;

public final class gf2 {
    public static Object R(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
