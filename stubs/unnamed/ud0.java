// Stands in for the bundled protobuf-lite runtime: the message-info factory of lite messages.
package unnamed;

public final class ud0 {
    public bq0 a(Class<?> type) {
        if (!GeneratedMessageLite.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Unsupported message type: " + type.getName());
        }
        return (bq0) GeneratedMessageLite.defaultFor(type).dynamicMethod(3, null);
    }
}
