// Stands in for a DI factory of the engine graph: an object holding its 5 inputs.
package unnamed;

import java.util.Arrays;

public final class FiveDependencyFactory implements bj4 {
    public final bj4[] deps;

    public FiveDependencyFactory(bj4... deps) {
        this.deps = deps;
    }

    @Override
    public Object c() {
        return Arrays.asList(deps);
    }
}
