// Stands in for the engine's listener group.
package unnamed;

import com.google.common.collect.ImmutableSet;

public final class ListenerGroup {
    public final ImmutableSet entries;

    public ListenerGroup(ImmutableSet entries) {
        this.entries = entries;
    }
}
