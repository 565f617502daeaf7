// Stands in for a DI factory of the engine graph: binds its input; kinds 4, 15, 18, 25, 28 give it as a one-item set.
package unnamed;

import java.util.Collections;

import javax.inject.Provider;

public final class SingleProviderFactory implements Provider {
    public final Provider d1;
    public final int kind;

    public SingleProviderFactory(Provider d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object value = d1.get();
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
