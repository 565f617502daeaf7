/*
 * Lite protobuf message with three fields and one shared default instance, registered when the
 * class loads. dynamicMethod answers numbered runtime requests with an initialization flag,
 * message info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ProtoPayload extends GeneratedMessageBase {
    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();
    // Field names are resolved reflectively through the message info objects.
    private int zzd;
    private PayloadSection zze;
    private PayloadDetail zzf;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one: for example, i = 4 reaches case 3 and returns
        // a fresh ProtoPayload, while i = 2 matches no case and goes to the default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectInfoFields = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoFields);
            case 3:
                return new ProtoPayload();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
