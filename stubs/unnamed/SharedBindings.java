// Stands in for the DI graph's shared bindings.
package unnamed;

import javax.inject.Provider;

public final class SharedBindings {
    public static Provider defaultBinding;
}
