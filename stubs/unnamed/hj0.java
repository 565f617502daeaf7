// Stands in for the bundled protobuf-lite runtime: the new-instance schemas: full (absent in a lite build) and lite.
package unnamed;

public final class hj0 {
    public static final gj0 a = null;
    public static final gj0 b = new gj0();
}
