// Stands in for the bundled coroutine runtime: the state of a job that is finishing.
package unnamed;

public final class FinishingState {
    public Throwable rootCause;
}
