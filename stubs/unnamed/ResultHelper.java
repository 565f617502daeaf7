// Stands in for the bundled coroutine runtime: the result helper: a failure result throws its cause.
package unnamed;

public final class ResultHelper {
    public static void throwOnFailure(Object result) {
        if (result instanceof FailureHolder) {
            ResultHelper.<RuntimeException>sneakyThrow(((FailureHolder) result).cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
