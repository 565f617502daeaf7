// Stand-in for the media library's output pipeline config.
package unnamed;

import android.content.Context;

public final class PipelineConfig {
    public Context context;
    public ContextResource resource;
    public TimeSource timeSource;
    public ConfigCallback callback;
    public ModeDefaults mode;
}
