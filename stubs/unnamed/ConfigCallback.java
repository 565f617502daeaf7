// Stand-in for the media library's config callback bound to its config.
package unnamed;

public final class ConfigCallback {
    public final int kind;
    public final PipelineConfig config;

    public ConfigCallback(int kind, PipelineConfig config) {
        this.kind = kind;
        this.config = config;
    }
}
