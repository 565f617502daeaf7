// Stands in for a DI factory of the engine graph: a value of the scope module, picked by kind.
package unnamed;

public final class ScopeFactory implements bj4 {
    public final ScopeHolder holder;
    public final int kind;

    public ScopeFactory(ScopeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object c() {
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
