// Stand-in for the bundled gesture-mode enum.
package unnamed;

public enum ModeType {
    NONE, SHAKE, FLICK
}
