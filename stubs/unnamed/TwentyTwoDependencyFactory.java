// Stands in for a DI factory of the engine graph: an object holding its 22 inputs.
package unnamed;

import java.util.Arrays;

import javax.inject.Provider;

public final class TwentyTwoDependencyFactory implements Provider {
    public final Provider[] deps;

    public TwentyTwoDependencyFactory(Provider... deps) {
        this.deps = deps;
    }

    @Override
    public Object get() {
        return Arrays.asList(deps);
    }
}
