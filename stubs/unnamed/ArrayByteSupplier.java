// Stand-in for the media library's byte-array data source: serves reads from the array.
package unnamed;

public final class ArrayByteSupplier implements ByteSupplier {
    public final byte[] data;
    public int position;

    public ArrayByteSupplier(byte[] data) {
        this.data = data;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        if (position == data.length) {
            return -1;
        }
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, target, offset, count);
        position += count;
        return count;
    }
}
