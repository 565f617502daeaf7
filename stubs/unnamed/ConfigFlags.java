// Stands in for the ad SDK's flag keys with their defaults (no remote config here).
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag VARIATIONS_ENABLED = new ConfigFlag("variations_enabled", false);
    public static final ConfigFlag VARIATIONS_SEMI_PARSE_ENABLED = new ConfigFlag("variations_semi_parse_enabled", false);
    public static final ConfigFlag VARIATIONS_REFRESH_ENABLED = new ConfigFlag("variations_refresh_enabled", false);
    public static final ConfigFlag VARIATIONS_REFRESH_MINUTES = new ConfigFlag("variations_refresh_minutes", 60);
    public static final ConfigFlag CALLBACK_ENABLED = new ConfigFlag("callback_enabled", true);
    public static final ConfigFlag JS_ENGINE_FAILURE_CALLBACK_ENABLED = new ConfigFlag("js_engine_failure_callback_enabled", true);
    public static final ConfigFlag OMID_NATIVE_DISPLAY_EXCEPTION_LOGGING = new ConfigFlag("omid_native_display_exception_logging", true);
    public static final ConfigFlag SIGNALS_PAYLOAD_ENABLED = new ConfigFlag("signals_payload_enabled", true);
    public static final ConfigFlag backgroundInitA = new ConfigFlag("background_init_a", false);
    public static final ConfigFlag backgroundInitB = new ConfigFlag("background_init_b", false);
}
