// Stands in for a DI factory of the engine graph: binds its input; kind 12 builds the QueueState.
package unnamed;

public final class ProviderMappingFactory implements bj4 {
    public final bj4 d1;
    public final int kind;

    public ProviderMappingFactory(bj4 d1, int kind) {
        this.d1 = d1;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return kind == 12 ? new QueueState(d1.c()) : d1.c();
    }
}
