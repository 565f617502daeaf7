// Stands in for the bundled protobuf-lite runtime: the list schemas: full (absent in a lite build) and lite.
package unnamed;

public final class ListFieldSchemas {
    public static final ListFieldSchema FULL = null;
    public static final ListFieldSchema LITE = new ListFieldSchema();
}
