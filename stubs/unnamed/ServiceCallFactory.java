// Stand-in for the ad SDK's service call factory and its service provider.
package unnamed;

public final class ServiceCallFactory {
    public Object serviceProvider;
}
