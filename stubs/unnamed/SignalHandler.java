// Stand-in for the ad SDK's signal handler: kind 0 payload, 1 device tiers, other consent, and what it writes to.
package unnamed;

public final class SignalHandler {
    public final int kind;
    public final Object target;

    public SignalHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
