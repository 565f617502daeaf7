// Stands in for a DI factory of the engine graph: the set it is backed by; kinds 3, 5, 19 build the bundle, registry, watcher on it.
package unnamed;

public final class SetBackedFactory implements bj4 {
    public final bj4 d1;
    public final int kind;

    public SetBackedFactory(bj4 d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object c() {
        Object set = d1.c();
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
