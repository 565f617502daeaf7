// Stand-in for the security library's master-key spec builder: fixes the key size before the key is made.
package unnamed;

public final class KeySpecBuilder {
    public final char scheme;
    public final int kind;
    public int keySize;

    public KeySpecBuilder(char scheme, int kind) {
        this.scheme = scheme;
        this.kind = kind;
    }

    public KeySpecBuilder build() {
        this.keySize = 256;
        return this;
    }
}
