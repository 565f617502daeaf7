// Plain stand-in for the ads SDK's service-side initialization listener.
package unnamed;

public final class InitCallback {
    public final int kind;
    public final AdsManager manager;

    public InitCallback(int kind, AdsManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
