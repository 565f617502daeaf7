/*
 * Exercises small coroutine-support types using hand-made jobs and continuations. It covers a
 * resumer that walks a linked chain of child jobs before completing its owner, and equality for
 * the cancellation exception. It also covers a result handler that passes results on or rethrows
 * failures, and a callable that picks one of two context reads by mode.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;

public class CoroutinePiecesTest {
    @Test
    public void chainedResumerWaitsOnEachUnfinishedChild() {
        ParentJob owner = new ParentJob();
        ParentJob first = new ParentJob();
        ParentJob second = new ParentJob();
        ParentJob done = new ParentJob();
        // done is completed before the chain is built, so the resumer is expected to pass over it
        // rather than wait on it.
        done.afterCompletion("early");
        ChildNode firstNode = new ChildNode(first);
        firstNode.next = new ChildNode(done);
        firstNode.next.next = new ChildNode(second);
        JobHelper.invokeOnCompletion(first, new ChainedResumer(owner, new FinishingState(), firstNode, "v"), 1);
        first.afterCompletion("a");
        // The owner is still incomplete after first finishes because the chain goes on to the
        // unfinished second job; done, between them, adds no wait.
        assertFalse(owner.completed);
        second.afterCompletion("b");
        assertTrue(owner.completed);
        assertEquals("v", owner.state);

        FinishingState failing = new FinishingState();
        failing.rootCause = new IllegalStateException();
        // When the finishing state has a root cause, invoking the resumer is expected to complete
        // the owner with a FailureHolder carrying that same exception instead of the value "v".
        new ChainedResumer(owner, failing, new ChildNode(done), "v").invoke(null);
        assertSame(failing.rootCause, ((FailureHolder) owner.state).cause);
    }

    @Test
    public void jobCancellationExceptionEqualityAndHash() {
        Job job = new ParentJob();
        Throwable cause = new RuntimeException();
        JobCancellationException a = new JobCancellationException("c", cause, job);
        assertEquals(a, new JobCancellationException("c", cause, job));
        assertEquals(a.hashCode(), new JobCancellationException("c", cause, job).hashCode());
        // Equality covers message, cause and job: changing only the job or only the cause makes
        // two exceptions unequal, and equal ones share a hash.
        assertNotEquals(a, new JobCancellationException("c", cause, new ParentJob()));
        assertNotEquals(a, new JobCancellationException("c", null, job));
        assertEquals(0, a.getStackTrace().length);
    }

    @Test
    public void coroutineResultHandlerRethrowsAFailureResult() {
        Object[] resumed = new Object[1];
        Continuation completion = new Continuation() {
            public CoroutineContext getContext() {
                return null;
            }

            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        };
        CoroutineResultHandler handler = new CoroutineResultHandler(completion, null);
        handler.resumeWith("ok");
        assertEquals("ok", resumed[0]);
        IllegalStateException failure = new IllegalStateException();
        try {
            // invokeSuspend unwraps a FailureHolder and throws its cause, while resumeWith,
            // checked just after, hands the holder on to the completion unchanged.
            handler.invokeSuspend(new FailureHolder(failure));
            fail();
        } catch (IllegalStateException e) {
            assertSame(failure, e);
        }
        handler.resumeWith(new FailureHolder(failure));
        assertSame(failure, ((FailureHolder) resumed[0]).cause);
    }

    @Test
    public void contextCallablePicksCollectOrReadByMode() {
        ContextOwner owner = new ContextOwner(new ContextSource() {
            public Object collect(Context context) {
                return "collect";
            }

            public Object read(Context context) {
                return "read";
            }
        });
        assertEquals("collect", new ContextCallable(owner, null, 0).call());
        // On the same source, mode 0 reaches collect and mode 2 reaches read.
        assertEquals("read", new ContextCallable(owner, null, 2).call());
    }
}
