// Stand-in for a media-library holder of caption outputs (SettingsStore's caption role).
package unnamed;

public final class TrackSinkHolder {
    public Object sinks;
}
