// Stands in for the bundled protobuf-lite runtime: the default parser over a message's default instance.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class me4 implements nf4 {
    public final ne4 defaultInstance;

    public me4(ne4 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public ne4 parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return ne4.l(defaultInstance, data, registry);
    }
}
