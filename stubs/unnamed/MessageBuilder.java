// Stands in for the bundled protobuf-lite runtime: a message builder, as v52.
package unnamed;

public class MessageBuilder extends v52 {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
