// Stands in for a DI factory of the engine graph: an object holding its three inputs.
package unnamed;

import java.util.Arrays;

public final class TripleProviderFactory implements bj4 {
    public final bj4 d1;
    public final bj4 d2;
    public final bj4 d3;
    public final int kind;

    public TripleProviderFactory(bj4 d1, bj4 d2, bj4 d3, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return Arrays.asList(d1, d2, d3);
    }
}
