// Stand-in for the media library's time-to-frame-index mapper (SettingsStore).
package unnamed;

public interface TimeIndexMapper {
    long indexForTime(long timeUs);
}
