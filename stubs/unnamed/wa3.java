// Stands in for the ad SDK's signal value (here: whether a session was given).
package unnamed;

public final class wa3 {
    public final boolean present;
    public final int kind;

    public wa3(boolean present, int kind) {
        this.present = present;
        this.kind = kind;
    }
}
