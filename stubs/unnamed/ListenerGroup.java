// Stands in for the engine's listener group.
package unnamed;

public final class ListenerGroup {
    public final lw3 entries;

    public ListenerGroup(lw3 entries) {
        this.entries = entries;
    }
}
