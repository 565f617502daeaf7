// Stand-in for the HTTP library's byte-buffer pool: keeps up to capacity returned buffers for reuse.
package unnamed;

import java.util.ArrayList;

public final class BufferPool {
    public final int capacity;
    public final ArrayList<byte[]> free = new ArrayList<>();

    public BufferPool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized byte[] getBuf(int length) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= length) {
                return free.remove(i);
            }
        }
        return new byte[length];
    }

    public synchronized void returnBuf(byte[] buffer) {
        if (buffer != null && free.size() < capacity) {
            free.add(buffer);
        }
    }
}
