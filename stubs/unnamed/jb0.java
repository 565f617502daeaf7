// Stands in for the bundled protobuf-lite runtime: the list schemas: full (absent in a lite build) and lite.
package unnamed;

public final class jb0 {
    public static final hb0 a = null;
    public static final hb0 b = new hb0();
}
