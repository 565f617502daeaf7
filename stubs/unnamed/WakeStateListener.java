// Stands in for the wake-state listener type KeepAliveController holds.
package unnamed;

public interface WakeStateListener {
}
