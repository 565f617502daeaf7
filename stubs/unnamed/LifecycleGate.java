// Stand-in for lifecycle's process owner state: the counters and flags the delayed pause/stop check reads
// (startCount counts resumed activities, resumeCount started ones, as DispatchRunnable kind 13 uses them).
package unnamed;

public final class LifecycleGate {
    public LifecycleEventSink registry;
    public int startCount;
    public int resumeCount;
    public boolean paused = true;
    public boolean stopped = true;
}
