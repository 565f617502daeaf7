// Stands in for the ad SDK's session info given to a load request.
package unnamed;

public final class AdSessionInfo {
}
