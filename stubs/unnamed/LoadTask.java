// Stand-in for the ad SDK's queued load task.
package unnamed;

public final class LoadTask {
    public volatile boolean ready;
}
