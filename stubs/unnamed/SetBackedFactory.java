// Stands in for a DI factory of the engine graph: the set it is backed by; kinds 3, 5, 19 build the bundle, registry, watcher on it.
package unnamed;

import javax.inject.Provider;

public final class SetBackedFactory implements Provider {
    public final Provider d1;
    public final int kind;

    public SetBackedFactory(Provider d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object set = d1.get();
        switch (kind) {
            case 3:
                return new SessionBundle(set);
            case 5:
                return new SessionRegistry(set);
            case 19:
                return new SessionWatcher(set);
            default:
                return set;
        }
    }
}
