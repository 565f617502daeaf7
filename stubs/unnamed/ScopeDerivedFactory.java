// Stands in for a DI factory of the engine graph: binds its input.
package unnamed;

public final class ScopeDerivedFactory implements bj4 {
    public final bj4 d1;
    public final int kind;

    public ScopeDerivedFactory(bj4 d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return d1.c();
    }
}
