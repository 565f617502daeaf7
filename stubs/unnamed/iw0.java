// Stands in for the bundled protobuf-lite runtime: the schema utilities: a lite-only build has no full-runtime base class or schemas.
package unnamed;

public final class iw0 {
    public static final Class<?> a = null;
    public static final i81 b = null;
    public static final i81 c = null;
    public static final i81 d = new i81();
}
