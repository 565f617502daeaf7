// Stand-in for the consent SDK's holder of the consent information it requests.
package unnamed;

public final class ConsentHolder {
    public final int kind;
    public ConsentInfo consentInfo;

    public ConsentHolder(int kind) {
        this.kind = kind;
    }
}
