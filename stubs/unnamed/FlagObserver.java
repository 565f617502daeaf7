// Stands in for the flag observer BooleanDispatcher kind 2 calls.
package unnamed;

public interface FlagObserver {
    void updateFlag(boolean enabled);
}
