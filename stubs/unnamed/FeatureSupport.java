// Stands in for the WebView feature check; this host has no WebView provider, so no feature is listed.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FeatureSupport {
    public static final Set<String> features = new CopyOnWriteArraySet<>();

    public static boolean isSupported(String feature) {
        return features.contains(feature);
    }
}
