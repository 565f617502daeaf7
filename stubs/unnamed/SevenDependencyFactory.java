// Stands in for a DI factory of the engine graph: an object holding its 7 inputs.
package unnamed;

import java.util.Arrays;

public final class SevenDependencyFactory implements bj4 {
    public final bj4[] deps;

    public SevenDependencyFactory(bj4... deps) {
        this.deps = deps;
    }

    @Override
    public Object c() {
        return Arrays.asList(deps);
    }
}
