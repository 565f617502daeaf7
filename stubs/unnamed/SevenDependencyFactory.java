// Stands in for a DI factory of the engine graph: an object holding its 7 inputs.
package unnamed;

import java.util.Arrays;

import javax.inject.Provider;

public final class SevenDependencyFactory implements Provider {
    public final Provider[] deps;

    public SevenDependencyFactory(Provider... deps) {
        this.deps = deps;
    }

    @Override
    public Object get() {
        return Arrays.asList(deps);
    }
}
