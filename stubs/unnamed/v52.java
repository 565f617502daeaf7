// Stands in for the bundled protobuf-lite runtime: the message builder (default instance and a fresh mutable copy).
package unnamed;

public class v52 {
    public final GeneratedMessageLite defaultInstance;
    public final GeneratedMessageLite instance;

    public v52(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
    }
}
