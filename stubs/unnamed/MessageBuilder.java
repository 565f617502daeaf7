// Stands in for the bundled protobuf-lite runtime: the message builder (default instance and a fresh mutable copy).
package unnamed;

public class MessageBuilder {
    public final GeneratedMessageLite defaultInstance;
    public final GeneratedMessageLite instance;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
    }
}
