// Stands in for the bundled crypto key library: immutable bytes (copied in and out).
package unnamed;

public final class wc4 {
    private final byte[] data;

    public wc4(byte[] data) {
        this.data = data.clone();
    }

    public byte[] b() {
        return data.clone();
    }
}
