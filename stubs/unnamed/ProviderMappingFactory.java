// Stands in for a DI factory of the engine graph: binds its input; kind 12 builds the QueueState.
package unnamed;

import javax.inject.Provider;

public final class ProviderMappingFactory implements Provider {
    public final Provider d1;
    public final int kind;

    public ProviderMappingFactory(Provider d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 12 ? new QueueState(d1.get()) : d1.get();
    }
}
