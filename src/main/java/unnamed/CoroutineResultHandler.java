/*
 * Resumes with the given result: ResultHelper.throwOnFailure checks it first, and the same object
 * is returned if that call completes.
 */
package unnamed;

public final class CoroutineResultHandler extends ContinuationImpl {
    public CoroutineResultHandler(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        return obj;
    }
}
