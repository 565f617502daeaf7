/*
 * Holds a single untyped reference in the mutable field handle.
 */
package unnamed;

public final class AppContainer {
    public Object handle;
}
