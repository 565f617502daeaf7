// Stands in for a DI factory of the engine graph: the SessionHandler built on its 6 inputs.
package unnamed;

import java.util.Arrays;

import javax.inject.Provider;

public final class SixDependencyFactory implements Provider {
    public final Provider[] deps;

    public SixDependencyFactory(Provider... deps) {
        this.deps = deps;
    }

    @Override
    public Object get() {
        return new SessionHandler(Arrays.asList(deps));
    }
}
