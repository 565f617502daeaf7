// Stands in for the bundled protobuf-lite runtime: raw message info, as rf4.
package unnamed;

public class sr4 extends rf4 {
    public sr4(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
