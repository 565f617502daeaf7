// Stands in for the bundled coroutine runtime: the function MultiIterable kind 0 applies to each character (an assumption: its contract is not in the tree).
package unnamed;

public interface tz extends pz {
    Object invoke(Object character);
}
