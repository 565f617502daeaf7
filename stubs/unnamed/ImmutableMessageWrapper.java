// Stands in for the bundled protobuf-lite runtime: a message builder, as MessageBuilder.
package unnamed;

public class ImmutableMessageWrapper extends MessageBuilder {
    public ImmutableMessageWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
