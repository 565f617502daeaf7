package unnamed;

/**
 * Told of every traffic report: the totals in and out, and what came in and went out since the
 * report before.
 */
public interface ByteCountListener {
    void updateByteCount(long in, long out, long diffIn, long diffOut);
}
