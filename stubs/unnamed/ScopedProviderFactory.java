// Stands in for a DI factory of the engine graph: an object holding its two inputs.
package unnamed;

import java.util.Arrays;

public final class ScopedProviderFactory implements bj4 {
    public final bj4 d1;
    public final bj4 d2;
    public final int kind;

    public ScopedProviderFactory(bj4 d1, bj4 d2, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return Arrays.asList(d1, d2);
    }
}
