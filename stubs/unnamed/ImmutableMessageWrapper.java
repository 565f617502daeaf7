// Stands in for the bundled protobuf-lite runtime: a message builder, as v52.
package unnamed;

public class ImmutableMessageWrapper extends v52 {
    public ImmutableMessageWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
