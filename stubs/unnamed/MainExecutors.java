// Stand-in for play-services-tasks' TaskExecutors.
package unnamed;

public final class MainExecutors {
    public static final TaskExecutor mainThread = new TaskExecutor();
}
