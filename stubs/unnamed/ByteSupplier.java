// Stand-in for the media library's byte source.
package unnamed;

public interface ByteSupplier {
    int read(byte[] target, int offset, int length);
}
