// Stands in for the bundled protobuf-lite runtime: the message-info factory of lite messages.
package unnamed;

public final class GeneratedMessageInfoFactory {
    public RawMessageInfo messageInfoFor(Class<?> type) {
        if (!GeneratedMessageLite.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Unsupported message type: " + type.getName());
        }
        return (RawMessageInfo) GeneratedMessageLite.defaultFor(type).dynamicMethod(3, null);
    }
}
