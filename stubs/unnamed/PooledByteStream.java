// Stand-in for the HTTP library's byte stream whose buffer comes from, and goes back to, the pool.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class PooledByteStream extends ByteArrayOutputStream {
    public final BufferPool pool;

    // The byte is a leftover of a merged constructor and picks nothing.
    public PooledByteStream(BufferPool pool, int size, byte unused) {
        super(0);
        this.pool = pool;
        buf = pool.getBuf(Math.max(size, 256));
    }

    @Override
    public void close() {
        pool.returnBuf(buf);
        buf = new byte[0];
        count = 0;
    }
}
