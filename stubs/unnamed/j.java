// Stands in for the bundled coroutine runtime: a one-argument function.
package unnamed;

public interface j extends pz {
    Object invoke(Object argument);
}
