// Stands in for the bundled coroutine runtime: the handle that disposes nothing.
package unnamed;

public final class NoOpHandle {
    public static final NoOpHandle INSTANCE = new NoOpHandle();
}
