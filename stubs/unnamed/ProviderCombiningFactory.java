// Stands in for a DI factory of the engine graph: an object holding its two inputs; kinds 4-7 give it as a one-item set.
package unnamed;

import java.util.Arrays;
import java.util.Collections;

import javax.inject.Provider;

public final class ProviderCombiningFactory implements Provider {
    public final Provider d1;
    public final Provider d2;
    public final int kind;

    public ProviderCombiningFactory(Provider d1, Provider d2, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object value = Arrays.asList(d1, d2);
        return kind >= 4 && kind <= 7 ? Collections.singleton(value) : value;
    }
}
