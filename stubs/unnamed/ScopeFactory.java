// Stands in for a DI factory of the engine graph: a value of the scope module, picked by kind.
package unnamed;

import javax.inject.Provider;

public final class ScopeFactory implements Provider {
    public final ScopeHolder holder;
    public final int kind;

    public ScopeFactory(ScopeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return holder.state;
            case 1:
                return holder.store;
            case 2:
                return holder.location;
            default:
                return holder.scopeArguments();
        }
    }
}
