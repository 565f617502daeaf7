// Stands in for a DI factory of the engine graph: binds its input; kind 9 builds the StateTracker.
package unnamed;

import javax.inject.Provider;

public final class IndexedFactory implements Provider {
    public final int kind;
    public final Provider d1;

    public IndexedFactory(int kind, Provider d1) {
        this.kind = kind;
        this.d1 = d1;
    }

    @Override
    public Object get() {
        return kind == 9 ? new StateTracker(d1.get()) : d1.get();
    }
}
