/*
 * Finishes a parent only after its children, by walking them one at a time with a chain of
 * completion handlers. Each resumer carries the same owner, block and value forward. When no child
 * is left, the owner's final state is computed and handed to afterCompletion.
 */
package unnamed;

public final class ChainedResumer extends CompletionHandlerNode {
    public final ParentJob owner;
    public final FinishingState block;
    public final ChildNode node;
    public final Object value;

    public ChainedResumer(ParentJob owner, FinishingState block, ChildNode node, Object value) {
        this.owner = owner;
        this.block = block;
        this.node = node;
        this.value = value;
    }


    @Override
    public final Object invoke(Object object) {
        Throwable th = (Throwable) object;
        completeWith(th);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void completeWith(Throwable th) {
        // Waits on the next unfinished child; once none is left, finishes the owner.
        ChildNode currentNode = ParentJob.nextChild(this.node);

        while (currentNode != null) {
            ChainedResumer resumer = new ChainedResumer(owner, block, currentNode, value);
            // Any handle other than NoOpHandle.INSTANCE ends this call, and the new resumer
            // continues the walk when invoked. The no-op handle moves straight on to the following
            // child.
            if (JobHelper.invokeOnCompletion(currentNode.childJob, resumer, 1) != NoOpHandle.INSTANCE) {
                return;
            }
            currentNode = ParentJob.nextChild(currentNode);
        }

        // finishState must run first, because afterCompletion receives its result.
        Object state = owner.finishState(block, value);
        owner.afterCompletion(state);
    }
}
