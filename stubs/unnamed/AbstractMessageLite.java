// Stands in for the bundled protobuf-lite runtime: root of lite messages (class literal in SchemaRegistry).
package unnamed;

public abstract class AbstractMessageLite {
}
