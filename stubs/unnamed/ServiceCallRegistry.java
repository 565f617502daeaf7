// Stand-in for the ad SDK's registry of pending remote calls.
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCallRegistry {
    public static final Set<Object> pendingResults = ConcurrentHashMap.newKeySet();
}
