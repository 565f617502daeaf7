// Stands in for the ad SDK's signal value (here: whether a session was given).
package unnamed;

public final class SessionSignal {
    public final boolean present;
    public final int kind;

    public SessionSignal(boolean present, int kind) {
        this.present = present;
        this.kind = kind;
    }
}
