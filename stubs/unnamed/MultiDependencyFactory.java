// Stands in for a DI factory of the engine graph: an object holding its five inputs; the form without a kind builds the FeatureRegistry.
package unnamed;

import java.util.Arrays;

import javax.inject.Provider;

public final class MultiDependencyFactory implements Provider {
    public final Provider d1;
    public final Provider d2;
    public final Provider d3;
    public final Provider d4;
    public final Provider d5;
    public final int kind;

    public MultiDependencyFactory(Provider d1, Provider d2, Provider d3, Provider d4, Provider d5, int kind) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.kind = kind;
    }

    public MultiDependencyFactory(Provider d1, Provider d2, Provider d3, Provider d4, Provider d5) {
        this(d1, d2, d3, d4, d5, -1);
    }

    @Override
    public Object get() {
        Object value = Arrays.asList(d1, d2, d3, d4, d5);
        return kind < 0 ? new FeatureRegistry(value) : value;
    }
}
