// Stands in for the engine's handler group.
package unnamed;

public final class HandlerGroup {
    public final lw3 entries;

    public HandlerGroup(lw3 entries) {
        this.entries = entries;
    }
}
