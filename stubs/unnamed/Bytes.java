// Stands in for the bundled crypto key library: immutable bytes (copied in and out).
package unnamed;

public final class Bytes {
    private final byte[] data;

    public Bytes(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
