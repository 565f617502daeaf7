// Stands in for the bundled coroutine runtime: a job's node for one child job, linked to the next.
package unnamed;

public final class ChildNode {
    public final ParentJob childJob;
    public ChildNode next;

    public ChildNode(ParentJob childJob) {
        this.childJob = childJob;
    }
}
