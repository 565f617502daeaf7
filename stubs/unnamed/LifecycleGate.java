// Stand-in for lifecycle's process owner state: the counters and flags the delayed pause/stop check reads
// (startCount counts started activities, resumeCount resumed ones).
package unnamed;

public final class LifecycleGate {
    public LifecycleEventSink registry;
    public int startCount;
    public int resumeCount;
    public boolean paused = true;
    public boolean stopped = true;
}
