// Stands in for a DI factory of the engine graph: an object holding its 22 inputs.
package unnamed;

import java.util.Arrays;

public final class TwentyTwoDependencyFactory implements bj4 {
    public final bj4[] deps;

    public TwentyTwoDependencyFactory(bj4... deps) {
        this.deps = deps;
    }

    @Override
    public Object c() {
        return Arrays.asList(deps);
    }
}
