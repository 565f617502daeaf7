// Stand-in for the HTTP library's stack: one GET over HttpURLConnection with the request's and the extra headers.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HttpStack {
    public static HttpResult execute(NetRequest request, Map<String, String> extraHeaders) throws IOException {
        // Always sends a GET without a body, whatever method the request names, unlike the HTTP
        // library's stack.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        connection.setUseCaches(false);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Extra headers are set after the request's own, so they win on a clash; the HTTP
        // library's stack lets request headers win.
        for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int statusCode = connection.getResponseCode();
        if (statusCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headers.add(new Header(field.getKey(), value));
                }
            }
        }
        InputStream content = null;
        if (statusCode >= 200 && statusCode != 204 && statusCode != 304) {
            content = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
        }
        return new HttpResult(statusCode, headers, content, connection.getContentLength());
    }
}
