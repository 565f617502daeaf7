// Stands in for the bundled coroutine runtime: a completion handler registered on a job.
package unnamed;

public abstract class CompletionHandlerNode {
    public Object invoke(Object cause) {
        completeWith((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    public abstract void completeWith(Throwable cause);
}
