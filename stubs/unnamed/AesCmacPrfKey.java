// Stands in for the bundled crypto key library: an AES-CMAC PRF key (parameters and secret bytes).
package unnamed;

public final class AesCmacPrfKey {
    public final AesCmacPrfParameters parameters;
    public final SecretKeyBytes keyBytes;

    public AesCmacPrfKey(AesCmacPrfParameters parameters, SecretKeyBytes keyBytes) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
    }
}
