/*
 * Protobuf-lite message whose only state is a bit field, offering its default instance, parsing
 * from a ByteString and the hooks the lite runtime calls through dynamicMethod. The default
 * instance is created and registered when the class loads, before any of these can run.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class LiteMessage extends GeneratedMessageLite {
    private static final LiteMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField_;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessageLite.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    public static LiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LiteMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (LiteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        Parser newParser;
        // Ordinal 0 returns 1 as the memoized initialized flag; 2 to 6 give message info, a new
        // instance, a builder, the default instance and the parser; any other ordinal ends in
        // throw null.
        switch (MethodToInvoke.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and checked again under the class lock, so racing first calls
                // share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LiteMessage.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getBitField_() {
        return this.bitField_;
    }
}
