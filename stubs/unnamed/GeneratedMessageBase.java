// Stands in for the bundled protobuf-lite runtime: the message base under the name ProtoRecord, ProtoMessage and CryptoFactory use.
package unnamed;

public abstract class GeneratedMessageBase extends ne4 {
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        s(type, defaultInstance);
    }

    public static GeneratedMessageBase defaultInstanceOf(Class<? extends GeneratedMessageBase> type) {
        return (GeneratedMessageBase) defaultFor(type);
    }

    public abstract Object dynamicMethod(int method);

    @Override
    public final Object u(int method, ne4 other) {
        return dynamicMethod(method);
    }
}
