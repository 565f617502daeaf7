// Stands in for the ad SDK's flag keys with their defaults (no remote config here).
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag VARIATIONS_ENABLED = new ConfigFlag("variations_enabled", false);
    public static final ConfigFlag VARIATIONS_SEMI_PARSE_ENABLED = new ConfigFlag("variations_semi_parse_enabled", false);
    public static final ConfigFlag VARIATIONS_REFRESH_ENABLED = new ConfigFlag("variations_refresh_enabled", false);
    public static final ConfigFlag VARIATIONS_REFRESH_MINUTES = new ConfigFlag("variations_refresh_minutes", 60);
    public static final ConfigFlag CALLBACK_ENABLED = new ConfigFlag("callback_enabled", true);
}
