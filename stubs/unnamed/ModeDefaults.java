// Stand-in for the media library's default output mode.
package unnamed;

public enum ModeDefaults {
    STANDARD
}
