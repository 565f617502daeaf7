// Stands in for the bundled protobuf-lite runtime: the extension schemas: lite only, no full one.
package unnamed;

public final class uv {
    public static final tv a = new tv();
    public static final tv b = null;
}
