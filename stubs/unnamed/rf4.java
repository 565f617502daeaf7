// Stands in for the bundled protobuf-lite runtime: raw message info, as bq0.
package unnamed;

public class rf4 extends bq0 {
    public rf4(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
