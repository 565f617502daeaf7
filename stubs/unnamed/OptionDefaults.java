// Stand-in for the media library's default output option.
package unnamed;

public enum OptionDefaults {
    STANDARD
}
