// Stand-in for the crypto library's keyset manager, held by ConfigBuilder kind 1.
package unnamed;

public final class KeysetManager {
}
