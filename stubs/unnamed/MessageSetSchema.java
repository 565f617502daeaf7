// Stands in for the bundled protobuf-lite runtime: the message-set schema.
package unnamed;

/**
 * Holds only its inputs; protobuf-lite's also serializes and merges messages.
 */
public final class MessageSetSchema implements Schema {
    public final UnknownFieldSchema unknownFieldSchema;
    public final ExtensionSchema extensionSchema;
    public final GeneratedMessageLite defaultInstance;

    public MessageSetSchema(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, GeneratedMessageLite defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }
}
