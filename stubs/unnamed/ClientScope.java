// Stands in for the engine's client module (dispatcher, options, features).
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ClientScope {
    public Object dispatcher;
    public Object options;

    public Set features(FeatureRegistry registry) {
        return Collections.singleton(registry);
    }
}
