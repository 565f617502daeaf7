// Stand-in for a bundled library's event-handler interface (SettingsStore's forwarding role).
package unnamed;

public interface EventHandler {
    void handle(EventData event);
}
