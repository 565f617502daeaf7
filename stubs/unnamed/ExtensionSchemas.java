// Stands in for the bundled protobuf-lite runtime: the extension schemas: lite only, no full one.
package unnamed;

public final class ExtensionSchemas {
    public static final ExtensionSchema LITE = new ExtensionSchema();
    public static final ExtensionSchema FULL = null;
}
