// Stands in for the bundled crypto key library: an AES-CMAC PRF key (parameters and secret bytes).
package unnamed;

public final class k54 {
    public final AesCmacPrfParameters y;
    public final SecretKeyBytes x;

    public k54(AesCmacPrfParameters y, SecretKeyBytes x) {
        this.y = y;
        this.x = x;
    }
}
