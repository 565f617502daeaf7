// Stands in for the bundled protobuf-lite runtime: a unknown-field schema.
package unnamed;

public final class UnknownFieldSchema {
}
