// Stand-in for the media library's caption reader with its outputs (ConfigBuilder).
package unnamed;

public final class CaptionReader {
    public Object outputs;
}
