// Stand-in for the ad SDK's remote service call (SettingsStore).
package unnamed;

public interface ServiceCall {
    PendingResult call(ServiceRequest request);
}
