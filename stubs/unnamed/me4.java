// Stands in for the bundled protobuf-lite runtime: the default parser over a message's default instance.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class me4 implements nf4 {
    public final GeneratedMessageLite defaultInstance;

    public me4(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageLite parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return GeneratedMessageLite.parseFrom(defaultInstance, data, registry);
    }
}
