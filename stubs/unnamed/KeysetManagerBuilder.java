// Stand-in for the crypto library's keyset-manager builder that ConfigBuilder kind 1 reads.
package unnamed;

public final class KeysetManagerBuilder {
    public Object context;
    public Object keysetName;
    public Object prefFileName;
    public Object keysetManager;
}
