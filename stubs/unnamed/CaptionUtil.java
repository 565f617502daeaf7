// Stand-in for the media library's caption feeder: the unread bytes go to every output as one sample at timeUs.
package unnamed;

public final class CaptionUtil {
    public static void consume(long timeUs, ParsableBytes data, TrackSink[] outputs) {
        int length = data.limit - data.position;
        for (TrackSink output : outputs) {
            output.writeSample(timeUs, data.data, data.position, length);
        }
        data.position = data.limit;
    }
}
