package unnamed;

/**
 * kind picks the mapping. 0 chains source through rd.L with pz1, 1 rejects a null value, and any
 * other value returns source unchanged.
 */
public final class AdResponseMapper implements nz3 {
    public final int kind;
    public final xb0 source;

    public AdResponseMapper(int kind, xb0 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final xb0 k(final Object value) {
        int kind = this.kind;
        xb0 source = this.source;
        switch (kind) {
            case 0:
                return rd.L(source, new pz1(this, 2, value), ok2.h);
            case 1:
                // A null value gives a failed result instead of source.
                if (value == null) {
                    return rd.z(new e93(1, "Retrieve required value in native ad response failed."));
                }
                return source;
            default:
                return source;
        }
    }
}
