// Stands in for the bundled protobuf-lite runtime: the default parser over a message's default instance.
package unnamed;

public final class me4 implements nf4 {
    public final ne4 defaultInstance;

    public me4(ne4 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public ne4 parseFrom(zd4 data, ge4 registry) {
        return ne4.l(defaultInstance, data, registry);
    }
}
