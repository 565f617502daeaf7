// Stands in for the bundled protobuf-lite runtime: the message-set schema.
package unnamed;

public final class gh0 implements hw0 {
    public final i81 unknownFieldSchema;
    public final tv extensionSchema;
    public final GeneratedMessageLite defaultInstance;

    public gh0(i81 unknownFieldSchema, tv extensionSchema, GeneratedMessageLite defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }
}
