// Stand-in for the HTTP library's request: URL, headers, retry policy, cache entry and event markers.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetRequest {
    public final String url;
    public final Map<String, String> headers = new HashMap<>();
    public final RetryState retryPolicy;
    public CacheEntry cacheEntry;
    public final List<String> markers = new ArrayList<>();

    public NetRequest(String url, RetryState retryPolicy) {
        this.url = url;
        this.retryPolicy = retryPolicy;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    @Override
    public String toString() {
        return "GET " + url;
    }
}
