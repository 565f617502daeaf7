// Stands in for the engine's environment description.
package unnamed;

public final class EnvironmentInfo {
    public final ScopeStore store;
    public final String location;
    public final DeviceProfile deviceProfile;
    public final ScopeArguments arguments;
    public final String name;

    public EnvironmentInfo(ScopeStore store, String location, DeviceProfile deviceProfile, ScopeArguments arguments, String name) {
        this.store = store;
        this.location = location;
        this.deviceProfile = deviceProfile;
        this.arguments = arguments;
        this.name = name;
    }
}
