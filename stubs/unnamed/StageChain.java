// Stand-in for the media library's chain of processing stages.
package unnamed;

public final class StageChain {
    public final ProcessingStage[] stages;

    public StageChain(ProcessingStage[] stages) {
        this.stages = stages;
    }
}
