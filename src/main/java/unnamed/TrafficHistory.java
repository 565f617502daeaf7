package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The last minute of traffic totals, one point per report.
 */
public final class TrafficHistory {
    public static final int MAX_POINTS = 60;

    public final ArrayDeque<TrafficPoint> points = new ArrayDeque<>();

    // Appends the totals and returns the step from the point before to the new one.
    public synchronized TrafficDiff add(long in, long out) {
        TrafficPoint point = new TrafficPoint(in, out, System.currentTimeMillis());
        TrafficDiff diff = getLastDiff(point);
        points.addLast(point);
        if (points.size() > MAX_POINTS) points.removeFirst();
        return diff;
    }

    /**
     * With a point: from the last stored point to it. Without one: from the point before the last
     * to the last. Missing points read as zero traffic.
     */
    public synchronized TrafficDiff getLastDiff(TrafficPoint point) {
        TrafficPoint last = points.isEmpty() ? new TrafficPoint(0, 0, System.currentTimeMillis()) : points.getLast();
        if (point != null) return new TrafficDiff(last, point);
        TrafficPoint previous = last;
        if (points.size() >= 2) {
            Iterator<TrafficPoint> it = points.descendingIterator();
            it.next();
            previous = it.next();
        }
        return new TrafficDiff(previous, last);
    }
}
