// Stands in for a DI factory of the engine graph: an object holding its three inputs; kind 3 builds the SessionQueue.
package unnamed;

import java.util.Arrays;

import javax.inject.Provider;

public final class TripleDependencyFactory implements Provider {
    public final Provider d1;
    public final Provider d2;
    public final Provider d3;
    public final int kind;

    public TripleDependencyFactory(Provider d1, Provider d2, Provider d3, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object value = Arrays.asList(d1, d2, d3);
        return kind == 3 ? new SessionQueue(value) : value;
    }
}
