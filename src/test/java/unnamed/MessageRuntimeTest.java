/*
 * Checks the reflective dispatch entry point shared by several message classes, the parser built
 * on it, and the per-class schema cache. Every message's default instance goes through one helper
 * that probes codes 1 to 7 of dynamicMethod and compares each result against that same default
 * instance. The parse test sends hand-built protobuf wire bytes through both the static parseFrom
 * and a parser object: one valid input and several broken ones.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import org.junit.Test;

public class MessageRuntimeTest {
    /**
     * Passes when the call throws a RuntimeException of the given type or a subtype. A call that
     * returns normally fails with "no exception".
     */
    private static void assertThrows(Class<? extends RuntimeException> type, Runnable call) {
        try {
            call.run();
            fail("no exception");
        } catch (RuntimeException e) {
            assertTrue(e.toString(), type.isInstance(e));
        }
    }

    /**
     * hasParser selects between two outcomes: repeated getParserForType calls must return one
     * cached parser, and classes without a parser must throw NullPointerException on code 7. Code
     * 2 with a null argument must throw in every case.
     */
    private static void checkCodes(GeneratedMessageLite message, boolean hasParser) {
        GeneratedMessageLite defaultInstance = (GeneratedMessageLite) message.dynamicMethod(6, null);
        assertEquals((byte) 1, message.dynamicMethod(1, null));
        assertSame(defaultInstance, ((RawMessageInfo) message.dynamicMethod(3, null)).defaultInstance);
        GeneratedMessageLite fresh = (GeneratedMessageLite) message.dynamicMethod(4, null);
        assertSame(defaultInstance.getClass(), fresh.getClass());
        assertNotSame(defaultInstance, fresh);
        assertSame(defaultInstance, ((MessageBuilder) message.dynamicMethod(5, null)).defaultInstance);
        assertThrows(NullPointerException.class, () -> message.dynamicMethod(2, null));
        if (hasParser) {
            assertSame(message.getParserForType(), message.getParserForType());
        } else {
            assertThrows(NullPointerException.class, () -> message.dynamicMethod(7, null));
        }
    }

    @Test
    public void eachMessageAnswersItsDispatchCodes() {
        checkCodes(LiteMessage.getDefaultInstance(), true);
        checkCodes(ConfigMessage.newBuilder().defaultInstance, true);
        checkCodes(GeneratedMessageLite.defaultFor(GeneratedProtoMessage.class), true);
        checkCodes(GeneratedMessageLite.defaultFor(ProtoPayload.class), false);
        checkCodes(GeneratedMessageBase.defaultInstanceOf(ProtoRecord.class), false);
        ProtoMessage protoMessage = (ProtoMessage) GeneratedMessageBase.defaultInstanceOf(ProtoMessage.class);
        checkCodes(protoMessage, false);
        assertTrue(protoMessage.dynamicMethod(3) instanceof RawMessageInfo);
        assertTrue(ConfigMessage.newBuilder() instanceof MessageBuilder);
    }

    @Test
    public void parseFromChecksTheWireFormatAndKeepsTheBytes() {
        // field 1 varint 150, field 2 "hi", group 3 holding field 4 fixed32.
        byte[] wire = {8, (byte) 0x96, 1, 0x12, 2, 'h', 'i', 0x1b, 0x25, 1, 2, 3, 4, 0x1c};
        LiteMessage parsed = LiteMessage.parseFrom(ByteString.copyFrom(wire), ExtensionRegistryLite.newInstance());
        assertNotSame(LiteMessage.getDefaultInstance(), parsed);
        // Re-serializing must give back the exact input, so the fields and the group keep their
        // order through parsing. The varint bytes 0x96 0x01 decode as 0x16 + (1 << 7) = 150.
        assertArrayEquals(wire, parsed.toByteArray());
        assertTrue(ConfigMessage.parser().parseFrom(ByteString.EMPTY, null) instanceof ConfigMessage);
        // Each input breaks a different wire rule: a varint cut short, a length of 5 with one byte
        // left, wire type 7, field number 0, group 3 closed by an end tag for field 4, an end tag
        // with no open group, and a varint running past ten bytes.
        byte[][] malformed = {{8, (byte) 0x96}, {0x12, 5, 'h'}, {0x0f, 0}, {0, 1}, {0x1b, 0x24}, {0x1c},
                {8, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1}};
        for (byte[] bad : malformed) {
            assertThrows(IllegalArgumentException.class, () -> ConfigMessage.parseFrom(ByteString.copyFrom(bad), null));
        }
    }

    @Test
    public void schemaForCachesPerClassAndRejectsOtherClasses() {
        Schema schema = SchemaRegistry.INSTANCE.schemaFor(LiteMessage.class);
        assertSame(schema, SchemaRegistry.INSTANCE.schemaFor(LiteMessage.class));
        assertNotSame(schema, SchemaRegistry.INSTANCE.schemaFor(ProtoRecord.class));
        assertSame(LiteMessage.getDefaultInstance(), ((MessageSchema) schema).info.defaultInstance);
        assertThrows(IllegalArgumentException.class, () -> SchemaRegistry.INSTANCE.schemaFor(String.class));
    }
}
