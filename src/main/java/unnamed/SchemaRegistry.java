package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {

    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final n02 schemaFactory = new n02(1);

    @SuppressWarnings("unchecked")
    public final hw0 schemaFor(Class messageType) {
        a60.a("messageType", messageType);
        ConcurrentHashMap schemaCache = this.schemaCache;
        hw0 schema = (hw0) schemaCache.get(messageType);
        if (schema == null) {
            Class clazz = iw0.a;
            if (!AbstractMessageLite.class.isAssignableFrom(messageType)) {
                Class baseClass = iw0.a;
                if (baseClass != null && !baseClass.isAssignableFrom(messageType)) {
                    c.m("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                    return null;
                }
            }
            RawMessageInfo messageInfo = ((ud0) schemaFactory.b).a(messageType);
            hw0 protoSchema;
            if ((messageInfo.flags & 2) == 2) {
                if (AbstractMessageLite.class.isAssignableFrom(messageType)) {
                    protoSchema = new gh0(iw0.d, uv.a, messageInfo.defaultInstance);
                } else {
                    i81 unknownFieldSchema = iw0.b;
                    tv extensionSchema = uv.b;
                    if (extensionSchema == null) {
                        c.o("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    protoSchema = new gh0(unknownFieldSchema, extensionSchema, messageInfo.defaultInstance);
                }
            } else if (AbstractMessageLite.class.isAssignableFrom(messageType)) {
                if ((messageInfo.flags & 1) == 1) {
                    protoSchema = fh0.y(messageInfo, hj0.b, jb0.b, iw0.d, uv.a, he0.b);
                } else {
                    protoSchema = fh0.y(messageInfo, hj0.b, jb0.b, iw0.d, null, he0.b);
                }
            } else if ((messageInfo.flags & 1) == 1) {
                gj0 instanceSchema = hj0.a;
                hb0 listSchema = jb0.a;
                i81 unknownFieldSchema = iw0.b;
                tv extensionSchema = uv.b;
                if (extensionSchema == null) {
                    c.o("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                protoSchema = fh0.y(messageInfo, instanceSchema, listSchema, unknownFieldSchema, extensionSchema, he0.a);
            } else {
                protoSchema = fh0.y(messageInfo, hj0.a, jb0.a, iw0.c, null, he0.a);
            }
            hw0 existing = (hw0) schemaCache.putIfAbsent(messageType, protoSchema);
            if (existing != null) {
                return existing;
            }
            return protoSchema;
        }
        return schema;
    }
}
