// Stands in for the ad SDK's result of a remote call or load; the same future as xb0.
package unnamed;

public interface PendingResult extends xb0 {
}
