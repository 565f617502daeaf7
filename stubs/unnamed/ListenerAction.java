// Stand-in for the ad SDK's listener action (SettingsStore).
package unnamed;

public interface ListenerAction {
    void apply(Object listener);
}
