/*
 * A message type with three int fields whose generic operations are served by one dispatch method
 * keyed by an operation ordinal. A single default instance, built and registered during class
 * initialization, backs the builder, parser and message info handed out, while a fresh instance is
 * returned on request.
 */
package unnamed;

public final class GeneratedProtoMessage extends GeneratedMessageLite {
    public static final int CONST_ONE = 1;
    public static final int CONST_TWO = 2;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;

    private int field1_;
    private int field2_;
    private int field3_;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Ordinal 0 answers with the byte 1. Ordinals 2 to 6 return, in order, message info, a new
        // instance, a builder, the default instance and the parser.
        switch (MethodToInvoke.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking. The volatile read skips the lock once the parser
                // exists, and the second read under the lock keeps two threads from each creating
                // one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GeneratedProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // Runs once at class initialization, so DEFAULT_INSTANCE is set and registered before
        // dynamicMethod can hand it out.
        GeneratedProtoMessage generatedProtoMessage = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = generatedProtoMessage;
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoMessage.class, generatedProtoMessage);
    }
}
