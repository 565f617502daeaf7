// Stands in for the bundled coroutine runtime: the job completion registration.
package unnamed;

public final class JobHelper {
    // Mask 1: not on cancelling, never invoked at once. A completed job gives NoOpHandle.INSTANCE.
    public static Object invokeOnCompletion(ParentJob job, CompletionHandlerNode handler, int mask) {
        if (job.completed) {
            return NoOpHandle.INSTANCE;
        }
        job.handlers.add(handler);
        return handler;
    }
}
