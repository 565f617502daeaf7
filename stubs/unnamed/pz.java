// Stands in for the bundled coroutine runtime: the function marker.
package unnamed;

public interface pz {
}
