// Stands in for the bundled protobuf-lite runtime: the map schemas: full (absent in a lite build) and lite.
package unnamed;

public final class MapFieldSchema {
    public static final MapFieldSchema FULL = null;
    public static final MapFieldSchema LITE = new MapFieldSchema();
}
