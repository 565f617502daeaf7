package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    /**
     * Single shared instance, created and registered once in the static block; cases 3, 5 and 6 of
     * dynamicMethod hand it out.
     */
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        // Passes the same object just stored in DEFAULT_INSTANCE, keyed by ProtoMessage.class.
        registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    private int bitField0;
    private Object stringValue;
    private FieldInfo firstField;
    private FieldInfo secondField;
    private int counter;
    private int memoizedHashCode;

    public ProtoMessage() {
        memoizedHashCode = 0;
    }

    // Any value without a case here, 2 included, throws.
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                // Returns a boxed Byte holding 1.
                return (byte) 1;
            case 3:
                // Pairs the default instance with an array of six strings, the verifier and the
                // NestedMessage class.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", "", "", "", "", EnumValueVerifier.INSTANCE, NestedMessage.class
                });
            case 4:
                // Each call makes a new object, unlike case 6.
                return new ProtoMessage();
            case 5:
                return new ImmutableMessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
