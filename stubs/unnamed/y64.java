// Stands in for the bundled protobuf-lite runtime: a message builder, as v52.
package unnamed;

public class y64 extends v52 {
    public y64(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
