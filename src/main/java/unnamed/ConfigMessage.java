/*
 * Protobuf-lite message holding a config submessage, a byte payload and a version, built around a
 * shared default instance. The static block creates and registers that instance when the class
 * loads, and parseFrom, newBuilder and parser all delegate to it.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField_;
    private ConfigParams config_;
    private ByteString payload_ = ByteString.EMPTY;
    private int version_;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (ConfigMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    public final void setConfig(ConfigParams config) {
        this.config_ = config;
        // Bit 1 of bitField_ records that a config was set; getConfig does not consult it and
        // falls back on a null field alone.
        this.bitField_ |= 1;
    }

    public final void setPayload(ByteString payload) {
        // getClass() throws NullPointerException on null, so setPayload cannot store a null
        // payload.
        payload.getClass();
        this.payload_ = payload;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        Parser newParser;
        // Ordinal 0 answers the memoized initialized query with 1; 2 to 6 supply message info, a
        // new instance, a builder, the default instance and the parser; any other ordinal ends in
        // throw null.
        switch (MethodToInvoke.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and read again inside the class lock,
                // so concurrent first calls create at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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

    public final int getVersion() {
        return this.version_;
    }

    public final ConfigParams getConfig() {
        ConfigParams config = this.config_;
        return config == null ? ConfigParams.getDefaultInstance() : config;
    }
}
