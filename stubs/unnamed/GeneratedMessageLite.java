// Stands in for the bundled protobuf-lite runtime: the message base (default-instance registry, wire parse, dispatch codes).
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite extends AbstractMessageLite {
    public static final ConcurrentHashMap<Class<?>, GeneratedMessageLite> defaults = new ConcurrentHashMap<>();
    public ByteString unknownFields = ByteString.EMPTY;

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    // Runs the class's static block first, which registers its default instance.
    public static GeneratedMessageLite defaultFor(Class<?> type) {
        GeneratedMessageLite found = defaults.get(type);
        if (found == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            found = defaults.get(type);
        }
        if (found == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return found;
    }

    // Checks the whole wire format; the fields stay as raw bytes, since the schema text is blank.
    public static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        byte[] bytes = data.toByteArray();
        fields(bytes, new int[1], 0);
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
        message.unknownFields = data;
        // A message missing required fields fails with IllegalStateException here, where protobuf
        // reports InvalidProtocolBufferException.
        if (((Byte) message.dynamicMethod(1, null)) != 1) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return message;
    }

    private static void fields(byte[] b, int[] pos, int group) {
        while (pos[0] < b.length) {
            long tag = varint(b, pos);
            int field = (int) (tag >>> 3);
            int wireType = (int) tag & 7;
            if (field == 0) {
                throw malformed("invalid tag (zero)");
            }
            switch (wireType) {
                case 0 -> varint(b, pos);
                case 1 -> pos[0] += 8;
                case 2 -> {
                    long length = varint(b, pos);
                    if (length < 0 || length > b.length - pos[0]) {
                        throw malformed("truncated or negative length");
                    }
                    pos[0] += (int) length;
                }
                case 3 -> fields(b, pos, field);
                case 4 -> {
                    if (field != group) {
                        throw malformed("end-group tag did not match");
                    }
                    return;
                }
                case 5 -> pos[0] += 4;
                default -> throw malformed("invalid wire type " + wireType);
            }
            if (pos[0] > b.length) {
                throw malformed("truncated field");
            }
        }
        if (group != 0) {
            throw malformed("missing end-group tag");
        }
    }

    private static long varint(byte[] b, int[] pos) {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            if (pos[0] >= b.length) {
                throw malformed("truncated varint");
            }
            byte next = b[pos[0]++];
            value |= (long) (next & 0x7f) << shift;
            if (next >= 0) {
                return value;
            }
        }
        throw malformed("malformed varint");
    }

    /**
     * Malformed input raises an unchecked IllegalArgumentException in this stub, where protobuf
     * throws the checked InvalidProtocolBufferException.
     */
    private static IllegalArgumentException malformed(String why) {
        return new IllegalArgumentException("Protocol message is malformed: " + why);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    public final Parser getParserForType() {
        return (Parser) dynamicMethod(7, null);
    }

    /**
     * Returns the stored parsed bytes unchanged, rather than serializing field values as protobuf
     * does.
     */
    public final byte[] toByteArray() {
        return unknownFields.toByteArray();
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageLite other);
}
