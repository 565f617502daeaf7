// Stands in for the bundled crypto key library: the secret bytes of a key.
package unnamed;

public final class SecretKeyBytes {
    public final Bytes bytes;

    public SecretKeyBytes(Bytes bytes) {
        this.bytes = bytes;
    }
}
