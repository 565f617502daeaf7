// Stands in for the flag listener BooleanDispatcher kind 1 calls.
package unnamed;

public interface FlagListener {
    void applyFlag(boolean enabled);
}
