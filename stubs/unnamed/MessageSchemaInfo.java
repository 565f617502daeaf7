// Stands in for the bundled protobuf-lite runtime: raw message info, as RawMessageInfo.
package unnamed;

public class MessageSchemaInfo extends RawMessageInfo {
    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
