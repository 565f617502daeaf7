// Stands in for the bundled protobuf-lite runtime: the message base under the name ProtoPayload uses.
package unnamed;

public abstract class hq4 extends ne4 {
    public static void k(Class<?> type, hq4 defaultInstance) {
        s(type, defaultInstance);
    }

    public abstract Object f(int method);

    @Override
    public final Object u(int method, ne4 other) {
        return f(method);
    }
}
