// Stand-in for the bundled media seek map interface.
package unnamed;

public interface SeekIndex {
    long getDurationUs();

    boolean canSeek();

    SeekPoints getSeekPoints(long timeUs);
}
