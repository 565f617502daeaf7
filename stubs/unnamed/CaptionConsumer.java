// Stand-in for the media library's caption consumer (ConfigBuilder).
package unnamed;

public interface CaptionConsumer {
    void writeData(long timeUs, ParsableBytes data);
}
