// Stands in for the bundled protobuf-lite runtime: raw message info, as rf4.
package unnamed;

public class RawMessageInfo extends rf4 {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
