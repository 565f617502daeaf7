// Stands in for the engine's handler group.
package unnamed;

import com.google.common.collect.ImmutableSet;

public final class HandlerGroup {
    public final ImmutableSet entries;

    public HandlerGroup(ImmutableSet entries) {
        this.entries = entries;
    }
}
