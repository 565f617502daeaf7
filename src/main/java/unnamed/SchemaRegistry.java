/*
 * Process-wide registry that builds and caches one protobuf Schema per message class. schemaFor
 * checks the cache, validates the class against the lite or full message base types, asks the
 * factory for the class's message info, and uses the info flags and the lite/full split to choose
 * which unknown-field, extension, list and map schemas go into the new schema. It then publishes
 * the result through the concurrent map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * Keyed by message Class; entries are only added, through putIfAbsent in schemaFor.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final ManifestSchemaFactory schemaFactory = new ManifestSchemaFactory(1);

    @SuppressWarnings("unchecked")
    public final Schema schemaFor(Class messageType) {
        NullChecks.checkNotNull("messageType", messageType);
        Schema schema = (Schema) schemaCache.get(messageType);
        if (schema == null) {
            // A non-lite class is rejected only when the full generated base class is known and
            // the class does not extend it; if GENERATED_MESSAGE_CLASS is null, the check is
            // skipped.
            if (!AbstractMessageLite.class.isAssignableFrom(messageType)) {
                Class baseClass = SchemaUtil.GENERATED_MESSAGE_CLASS;
                if (baseClass != null && !baseClass.isAssignableFrom(messageType)) {
                    RuntimeFailures.failArgument("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                    return null;
                }
            }
            RawMessageInfo messageInfo = ((GeneratedMessageInfoFactory) schemaFactory.messageInfoFactory).messageInfoFor(messageType);
            Schema protoSchema;
            // Bit 2 of the flags selects a message-set schema and overrides bit 1. For example,
            // flags 3 takes this branch, not the extension branches below.
            if ((messageInfo.flags & 2) == 2) {
                if (AbstractMessageLite.class.isAssignableFrom(messageType)) {
                    protoSchema = new MessageSetSchema(SchemaUtil.LITE_UNKNOWN_FIELDS, ExtensionSchemas.LITE, messageInfo.defaultInstance);
                } else {
                    UnknownFieldSchema unknownFieldSchema = SchemaUtil.PROTO2_UNKNOWN_FIELDS;
                    ExtensionSchema extensionSchema = ExtensionSchemas.FULL;
                    if (extensionSchema == null) {
                        RuntimeFailures.failState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    protoSchema = new MessageSetSchema(unknownFieldSchema, extensionSchema, messageInfo.defaultInstance);
                }
            } else if (AbstractMessageLite.class.isAssignableFrom(messageType)) {
                // For lite messages, bit 1 decides whether extension support is passed in; without
                // it, the extension schema argument is null.
                if ((messageInfo.flags & 1) == 1) {
                    protoSchema = MessageSchema.newSchema(messageInfo, NewInstanceSchemas.LITE, ListFieldSchemas.LITE, SchemaUtil.LITE_UNKNOWN_FIELDS, ExtensionSchemas.LITE, MapFieldSchema.LITE);
                } else {
                    protoSchema = MessageSchema.newSchema(messageInfo, NewInstanceSchemas.LITE, ListFieldSchemas.LITE, SchemaUtil.LITE_UNKNOWN_FIELDS, null, MapFieldSchema.LITE);
                }
            } else if ((messageInfo.flags & 1) == 1) {
                NewInstanceSchema instanceSchema = NewInstanceSchemas.FULL;
                ListFieldSchema listSchema = ListFieldSchemas.FULL;
                UnknownFieldSchema unknownFieldSchema = SchemaUtil.PROTO2_UNKNOWN_FIELDS;
                ExtensionSchema extensionSchema = ExtensionSchemas.FULL;
                // The full extension schema is required whenever bit 1 is set on a non-lite
                // message; a null value is reported through failState, and null is returned.
                if (extensionSchema == null) {
                    RuntimeFailures.failState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                protoSchema = MessageSchema.newSchema(messageInfo, instanceSchema, listSchema, unknownFieldSchema, extensionSchema, MapFieldSchema.FULL);
            } else {
                // Full messages with neither flag bit set get the proto3 unknown-field schema and
                // no extension schema.
                protoSchema = MessageSchema.newSchema(messageInfo, NewInstanceSchemas.FULL, ListFieldSchemas.FULL, SchemaUtil.PROTO3_UNKNOWN_FIELDS, null, MapFieldSchema.FULL);
            }
            // Two threads may build a schema for the same class at once; whichever stored first
            // wins, and every caller gets that stored instance, so one schema per class is handed
            // out.
            Schema existing = (Schema) schemaCache.putIfAbsent(messageType, protoSchema);
            if (existing != null) {
                return existing;
            }
            return protoSchema;
        }
        return schema;
    }
}
