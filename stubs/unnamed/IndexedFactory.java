// Stands in for a DI factory of the engine graph: binds its input; kind 9 builds the StateTracker.
package unnamed;

public final class IndexedFactory implements bj4 {
    public final int kind;
    public final bj4 d1;

    public IndexedFactory(int kind, bj4 d1) {
        this.kind = kind;
        this.d1 = d1;
    }

    @Override
    public Object c() {
        return kind == 9 ? new StateTracker(d1.c()) : d1.c();
    }
}
