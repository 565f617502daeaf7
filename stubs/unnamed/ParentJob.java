// Stands in for the bundled coroutine runtime: a job with child nodes and completion handlers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParentJob implements Job {
    public final List<CompletionHandlerNode> handlers = new ArrayList<>();
    public boolean completed;
    public Object state;

    public static ChildNode nextChild(ChildNode node) {
        return node.next;
    }

    public Object finishState(FinishingState finishing, Object proposed) {
        return finishing.rootCause != null ? new FailureHolder(finishing.rootCause) : proposed;
    }

    /**
     * JobSupport's afterCompletion is an empty hook, but here it stores the state and runs the
     * handlers.
     */
    public void afterCompletion(Object state) {
        this.state = state;
        completed = true;
        Throwable cause = state instanceof FailureHolder ? ((FailureHolder) state).cause : null;
        for (CompletionHandlerNode handler : new ArrayList<>(handlers)) {
            handler.invoke(cause);
        }
        handlers.clear();
    }
}
