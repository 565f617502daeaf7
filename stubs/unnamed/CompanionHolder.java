// Stands in for the companion object behind JsonBundle.DEFAULT_CONFIG.
package unnamed;

public final class CompanionHolder {
    public final int kind;

    public CompanionHolder(int kind, byte marker) {
        this.kind = kind;
    }
}
