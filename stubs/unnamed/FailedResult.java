// Stand-in for the ad SDK's already-failed result.
package unnamed;

public final class FailedResult extends SettableResult {
}
