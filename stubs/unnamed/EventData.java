// Stand-in for a bundled library's event value; SettingsStore only passes it on.
package unnamed;

public final class EventData {
}
