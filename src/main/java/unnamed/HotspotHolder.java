/*
 * Keeps one untyped reference, host, set once at construction.
 */
package unnamed;

public final class HotspotHolder {
    public final Object host;

    public HotspotHolder(Object host) {
        this.host = host;
    }
}
