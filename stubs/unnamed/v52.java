// Stands in for the bundled protobuf-lite runtime: the message builder (default instance and a fresh mutable copy).
package unnamed;

public class v52 {
    public final ne4 defaultInstance;
    public final ne4 instance;

    public v52(ne4 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ne4) defaultInstance.u(4, null);
    }
}
