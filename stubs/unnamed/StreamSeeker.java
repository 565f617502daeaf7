// Stand-in for the bundled media stream seeker interface.
package unnamed;

public interface StreamSeeker {
    long getTimeUsAtPosition(long position);

    long getEndPosition();

    int getRate();

    boolean isMarkedSeekable();
}
