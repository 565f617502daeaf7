// Stands in for the bundled protobuf-lite runtime: the schema factory holder; kind 1 holds the message-info factory.
package unnamed;

public final class n02 {
    public final int kind;
    public final Object b = new ud0();

    public n02(int kind) {
        this.kind = kind;
    }
}
