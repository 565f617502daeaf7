// Stands in for the bundled protobuf-lite runtime: the raw message info (default instance, info string, field objects, flags).
package unnamed;

public class RawMessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    // Bit 1: proto2 syntax, bit 2: message-set wire format; the info string's first character.
    public final int flags;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        this.flags = info.isEmpty() ? 0 : info.charAt(0);
    }
}
