// Stand-in for the ad SDK's signals processor and its handler registry.
package unnamed;

public final class SignalProcessor {
    public final HandlerRegistry registry;

    public SignalProcessor(HandlerRegistry registry) {
        this.registry = registry;
    }
}
