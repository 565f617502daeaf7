// Stand-in for the media library's caption sample consumer (SettingsStore).
package unnamed;

public interface SampleConsumer {
    void consume(long timeUs, ParsableBytes data);
}
