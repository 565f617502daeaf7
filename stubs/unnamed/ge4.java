// Stands in for the bundled protobuf-lite runtime: the extension registry (no extensions here; only passed along).
package unnamed;

public final class ge4 {
}
