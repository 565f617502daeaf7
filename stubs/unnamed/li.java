// Stands in for the bundled coroutine runtime: a sequence source (MultiIterable kind 1).
package unnamed;

public interface li extends bx0 {
}
