/*
 * Immutable triple of priority, resource id and flag bits, each set once at construction.
 */
package unnamed;

public final class StateMapping {
    public final int priority;
    public final int resId;
    public final int flags;

    public StateMapping(int priority, int resId, int flags) {
        this.priority = priority;
        this.resId = resId;
        this.flags = flags;
    }
}
