// Stands in for a DI factory of the engine graph: binds its input; kinds 4, 15, 18, 25, 28 give it as a one-item set.
package unnamed;

import java.util.Collections;

public final class SingleProviderFactory implements bj4 {
    public final bj4 d1;
    public final int kind;

    public SingleProviderFactory(bj4 d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object c() {
        Object value = d1.c();
        switch (kind) {
            case 4:
            case 15:
            case 18:
            case 25:
            case 28:
                return Collections.singleton(value);
            default:
                return value;
        }
    }
}
