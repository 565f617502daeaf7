// Stand-in for the media library's extractor with its caption outputs (ConfigBuilder kind 14).
package unnamed;

public final class MediaExtractor {
    public TrackSink[] captionOutputs;
}
