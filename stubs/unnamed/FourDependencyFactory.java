// Stands in for a DI factory of the engine graph: an object holding its 4 inputs.
package unnamed;

import java.util.Arrays;

import javax.inject.Provider;

public final class FourDependencyFactory implements Provider {
    public final Provider[] deps;

    public FourDependencyFactory(Provider... deps) {
        this.deps = deps;
    }

    @Override
    public Object get() {
        return Arrays.asList(deps);
    }
}
