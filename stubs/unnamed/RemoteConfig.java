// Plain stand-in for the ads SDK's remote config: no remote fetch, so every key keeps its default.
package unnamed;

public final class RemoteConfig {
    public static final RemoteConfig instance = new RemoteConfig();
    public final FlagStore configLoader = new FlagStore();
}
