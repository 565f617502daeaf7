// Stands in for an ad SDK response step (ad service not rebuilt): yields the value it was made with.
package unnamed;

public final class pz1 implements nz3 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public pz1(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public xb0 k(Object result) {
        return rd.s(value);
    }
}
