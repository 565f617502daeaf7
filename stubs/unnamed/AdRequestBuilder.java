// Stand-in for the ads SDK's ad request builder.
package unnamed;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
