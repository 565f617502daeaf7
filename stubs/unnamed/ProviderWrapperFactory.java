// Stands in for a DI factory of the engine graph: binds its input.
package unnamed;

import javax.inject.Provider;

public final class ProviderWrapperFactory implements Provider {
    public final Provider d1;
    public final int kind;

    public ProviderWrapperFactory(Provider d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return d1.get();
    }
}
