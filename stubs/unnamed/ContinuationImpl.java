// Stands in for the bundled coroutine runtime: the base of a continuation step; a failure is handed on as a FailureHolder.
package unnamed;

public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;
    public final CoroutineContext context;

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        this.completion = completion;
        this.context = context;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = new FailureHolder(t);
        }
        completion.resumeWith(outcome);
    }
}
