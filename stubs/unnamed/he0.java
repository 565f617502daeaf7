// Stands in for the bundled protobuf-lite runtime: the map schemas: full (absent in a lite build) and lite.
package unnamed;

public final class he0 {
    public static final he0 a = null;
    public static final he0 b = new he0();
}
