// Stands in for the bundled protobuf-lite runtime: a sub-message type named by a field of a first-commit message.
package unnamed;

public final class FieldInfo {
}
