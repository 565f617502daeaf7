// Stands in for the bundled protobuf-lite runtime: the message parser.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public interface Parser {
    GeneratedMessageLite parseFrom(ByteString data, ExtensionRegistryLite registry);
}
