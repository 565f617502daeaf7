package unnamed;

/**
 * Tracks the current connection: whether it is up, since when (elapsed realtime), and the byte
 * counters that the SSH mode reports. Callers lock on the object.
 */
public final class ProfileRepository {
    public boolean connected;
    public long connectedSince;
    public long downloadBytes;
    public long uploadBytes;

    public synchronized void reset() {
        connected = false;
        connectedSince = 0;
        downloadBytes = 0;
        uploadBytes = 0;
    }
}
