// Stands in for the bundled protobuf-lite runtime: the schema factory holder; kind 1 holds the message-info factory.
package unnamed;

public final class ManifestSchemaFactory {
    public final int kind;
    public final Object messageInfoFactory = new GeneratedMessageInfoFactory();

    public ManifestSchemaFactory(int kind) {
        this.kind = kind;
    }
}
