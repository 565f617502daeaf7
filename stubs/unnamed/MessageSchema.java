// Stands in for the bundled protobuf-lite runtime: the regular message schema over a raw message info.
package unnamed;

public final class MessageSchema implements Schema {
    public final RawMessageInfo info;
    public final NewInstanceSchema instanceSchema;
    public final ListFieldSchema listSchema;
    public final UnknownFieldSchema unknownFieldSchema;
    public final ExtensionSchema extensionSchema;
    public final MapFieldSchema mapSchema;

    private MessageSchema(RawMessageInfo info, NewInstanceSchema instanceSchema, ListFieldSchema listSchema, UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MapFieldSchema mapSchema) {
        this.info = info;
        this.instanceSchema = instanceSchema;
        this.listSchema = listSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.mapSchema = mapSchema;
    }

    /**
     * This stores the parts as given, whereas protobuf's newSchema also reads the message info
     * into field tables.
     */
    public static MessageSchema newSchema(RawMessageInfo info, NewInstanceSchema instanceSchema, ListFieldSchema listSchema, UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MapFieldSchema mapSchema) {
        return new MessageSchema(info, instanceSchema, listSchema, unknownFieldSchema, extensionSchema, mapSchema);
    }
}
