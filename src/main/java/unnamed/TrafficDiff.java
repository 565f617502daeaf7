/*
 * Pairs the earlier and later TrafficPoint that TrafficHistory returns as one step of traffic.
 */
package unnamed;

public final class TrafficDiff {
    public final TrafficPoint previous;
    public final TrafficPoint current;

    public TrafficDiff(TrafficPoint previous, TrafficPoint current) {
        this.previous = previous;
        this.current = current;
    }
}
