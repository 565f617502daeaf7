// Stands in for the bundled coroutine runtime: the callable marker.
package unnamed;

public interface w70 {
}
