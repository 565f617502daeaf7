// Stand-in for the HTTP library's raw reply: status, headers, body stream and length.
package unnamed;

import java.io.InputStream;
import java.util.List;

public final class HttpResult {
    public final int statusCode;
    public final List<Header> headers;
    public final InputStream content;
    public final int contentLength;

    public HttpResult(int statusCode, List<Header> headers, InputStream content, int contentLength) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
        this.contentLength = contentLength;
    }
}
