// Stands in for the bundled protobuf-lite runtime: a message builder, as v52.
package unnamed;

public class o53 extends v52 {
    public o53(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
