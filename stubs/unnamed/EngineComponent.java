// Stands in for the DI component base of ServiceFactory.
package unnamed;

import javax.inject.Provider;

public abstract class EngineComponent {
    public static Provider sharedFactory;
}
