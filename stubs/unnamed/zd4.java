// Stands in for the bundled protobuf-lite runtime: the immutable byte string.
package unnamed;

public final class zd4 {
    public static final zd4 b = new zd4(new byte[0]);
    private final byte[] bytes;

    private zd4(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zd4 copyFrom(byte[] bytes) {
        return new zd4(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
