/*
 * Mutable inbound and outbound byte counters, tagged with a fixed kind code.
 */
package unnamed;

public final class TrafficSnapshot {
    public final int kind;
    public long bytesIn;
    public long bytesOut;

    public TrafficSnapshot(int kind) {
        this.kind = kind;
    }
}
