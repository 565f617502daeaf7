// Stand-in for the in-app update library's install-state listener registry (no update service here).
package unnamed;

public final class UpdateListenerRegistry {
}
