// Stand-in for the HTTP library's network reply.
package unnamed;

import java.util.List;

public final class NetResponse {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final List<Header> allHeaders;

    /**
     * Unlike Volley's, this builds no header map from the list.
     */
    public NetResponse(int statusCode, byte[] data, boolean notModified, List<Header> allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.allHeaders = allHeaders;
    }
}
