// Stands in for the bundled coroutine runtime: the coroutine context.
package unnamed;

public interface CoroutineContext {
}
