// Stands in for a DI factory of the engine graph: an object holding its two inputs.
package unnamed;

import java.util.Arrays;

import javax.inject.Provider;

public final class ScopedProviderFactory implements Provider {
    public final Provider d1;
    public final Provider d2;
    public final int kind;

    public ScopedProviderFactory(Provider d1, Provider d2, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(d1, d2);
    }
}
