// Stands in for the bundled protobuf-lite runtime: the message base under the name ProtoRecord, ProtoMessage, ProtoPayload and CryptoFactory use.
package unnamed;

public abstract class GeneratedMessageBase extends GeneratedMessageLite {
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        GeneratedMessageLite.registerDefaultInstance(type, defaultInstance);
    }

    public static GeneratedMessageBase defaultInstanceOf(Class<? extends GeneratedMessageBase> type) {
        return (GeneratedMessageBase) defaultFor(type);
    }

    public abstract Object dynamicMethod(int method);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        return dynamicMethod(method);
    }
}
