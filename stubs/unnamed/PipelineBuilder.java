// Stand-in for the media library's output pipeline builder (built once).
package unnamed;

import android.content.Context;

public final class PipelineBuilder {
    public final Context context;
    public boolean built;
    public StageChain stageChain;
    public PipelineConfig config;
    public ContextResource resource;
    public OptionDefaults defaultOption;
    public TimeSource timeSource;

    public PipelineBuilder(Context context) {
        this.context = context;
    }
}
