// Stands in for the bundled protobuf-lite runtime: a extension schema.
package unnamed;

public final class ExtensionSchema {
}
