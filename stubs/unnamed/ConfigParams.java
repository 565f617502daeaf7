// Stands in for the bundled protobuf-lite runtime: ConfigMessage's config sub-message (its default instance only).
package unnamed;

public final class ConfigParams {
    private static final ConfigParams DEFAULT_INSTANCE = new ConfigParams();

    public static ConfigParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
