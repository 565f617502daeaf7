// Stands in for the DI graph's default factories.
package unnamed;

import javax.inject.Provider;

public final class DefaultFactories {
    public static Provider presetFactory;
}
