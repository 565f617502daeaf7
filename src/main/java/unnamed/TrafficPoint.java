/*
 * One immutable sample: the inbound and outbound byte totals, with the wall-clock milliseconds at
 * which they were recorded.
 */
package unnamed;

public final class TrafficPoint {
    public final long inBytes;
    public final long outBytes;
    public final long timestamp;

    public TrafficPoint(long inBytes, long outBytes, long timestamp) {
        this.inBytes = inBytes;
        this.outBytes = outBytes;
        this.timestamp = timestamp;
    }
}
