// Stand-in for the media library's output pipeline, made from a built builder.
package unnamed;

public final class Pipeline {
    public final StageChain stageChain;
    public final PipelineConfig config;

    public Pipeline(PipelineBuilder builder) {
        this.stageChain = builder.stageChain;
        this.config = builder.config;
    }
}
