// Stand-in for a bundled library's event receiver that SettingsStore's forwarding role hands events to.
package unnamed;

public interface EventForwarder {
    void handle(EventData event);
}
