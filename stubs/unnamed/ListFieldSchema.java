// Stands in for the bundled protobuf-lite runtime: a list schema.
package unnamed;

public final class ListFieldSchema {
}
