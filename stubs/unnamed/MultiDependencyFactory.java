// Stands in for a DI factory of the engine graph: an object holding its five inputs; the form without a kind builds the FeatureRegistry.
package unnamed;

import java.util.Arrays;

public final class MultiDependencyFactory implements bj4 {
    public final bj4 d1;
    public final bj4 d2;
    public final bj4 d3;
    public final bj4 d4;
    public final bj4 d5;
    public final int kind;

    public MultiDependencyFactory(bj4 d1, bj4 d2, bj4 d3, bj4 d4, bj4 d5, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.kind = kind;
    }

    public MultiDependencyFactory(bj4 d1, bj4 d2, bj4 d3, bj4 d4, bj4 d5) {
        this(d1, d2, d3, d4, d5, -1);
    }

    @Override
    public Object c() {
        Object value = Arrays.asList(d1, d2, d3, d4, d5);
        return kind < 0 ? new FeatureRegistry(value) : value;
    }
}
