// Stands in for the bundled protobuf-lite runtime: the schema utilities: a lite-only build has no full-runtime base class or schemas.
package unnamed;

public final class SchemaUtil {
    public static final Class<?> GENERATED_MESSAGE_CLASS = null;
    public static final UnknownFieldSchema PROTO2_UNKNOWN_FIELDS = null;
    public static final UnknownFieldSchema PROTO3_UNKNOWN_FIELDS = null;
    public static final UnknownFieldSchema LITE_UNKNOWN_FIELDS = new UnknownFieldSchema();
}
