// Stands in for a DI factory of the engine graph: the SessionHandler built on its 6 inputs.
package unnamed;

import java.util.Arrays;

public final class SixDependencyFactory implements bj4 {
    public final bj4[] deps;

    public SixDependencyFactory(bj4... deps) {
        this.deps = deps;
    }

    @Override
    public Object c() {
        return new SessionHandler(Arrays.asList(deps));
    }
}
