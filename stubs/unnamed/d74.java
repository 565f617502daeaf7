// Stands in for the bundled protobuf-lite runtime: ConfigMessage's config sub-message (its default instance only).
package unnamed;

public final class d74 {
    private static final d74 DEFAULT_INSTANCE = new d74();

    public static d74 A() {
        return DEFAULT_INSTANCE;
    }
}
