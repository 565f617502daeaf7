// Stands in for a DI factory of the engine graph: an object holding its two inputs; kind 12 builds the RequestHandler.
package unnamed;

import java.util.Arrays;

public final class DualDependencyFactory implements bj4 {
    public final bj4 d1;
    public final bj4 d2;
    public final int kind;

    public DualDependencyFactory(bj4 d1, bj4 d2, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.kind = kind;
    }

    @Override
    public Object c() {
        Object value = Arrays.asList(d1, d2);
        return kind == 12 ? new RequestHandler(value) : value;
    }
}
