// Stand-in for the media library's track output: receives sample bytes at a time.
package unnamed;

public interface TrackSink {
    void writeSample(long timeUs, byte[] data, int offset, int length);
}
