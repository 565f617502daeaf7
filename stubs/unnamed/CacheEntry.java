// Stand-in for the HTTP library's cache entry: validators, headers and body of a cached reply.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public String etag;
    public long lastModified;
    public List<Header> allHeaders;
    public Map headers = new HashMap();
    public byte[] data;
}
