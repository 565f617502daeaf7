// Stands in for the bundled coroutine runtime: the job interface.
package unnamed;

public interface Job {
}
