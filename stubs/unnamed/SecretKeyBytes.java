// Stands in for the bundled crypto key library: the secret bytes of a key.
package unnamed;

public final class SecretKeyBytes {
    public final wc4 a;

    public SecretKeyBytes(wc4 a) {
        this.a = a;
    }
}
