// Stands in for the bundled protobuf-lite runtime: the message base under the name ProtoPayload uses.
package unnamed;

public abstract class hq4 extends GeneratedMessageLite {
    public static void k(Class<?> type, hq4 defaultInstance) {
        GeneratedMessageLite.registerDefaultInstance(type, defaultInstance);
    }

    public abstract Object f(int method);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite other) {
        return f(method);
    }
}
