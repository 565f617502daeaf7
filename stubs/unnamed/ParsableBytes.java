// Stand-in for the media library's byte buffer with a read position and a limit.
package unnamed;

public final class ParsableBytes {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }
}
