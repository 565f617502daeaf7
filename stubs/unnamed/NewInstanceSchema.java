// Stands in for the bundled protobuf-lite runtime: a new-instance schema.
package unnamed;

public final class NewInstanceSchema {
}
