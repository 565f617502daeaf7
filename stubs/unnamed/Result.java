// Stands in for the bundled coroutine runtime: the base of a result.
package unnamed;

public abstract class Result {
}
