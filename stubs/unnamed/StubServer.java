// Stand-in for the key/demo API (service-host.example) and the update server (vpn-update.example): HTTPS on 127.0.0.1:443.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class StubServer {
    public Path profile = Paths.get("stubs/data/profile.json");
    public final List<String> requests = new CopyOnWriteArrayList<>();
    // While set, the key/demo API is unreachable (connections closed unanswered); the update host still answers.
    public volatile boolean keyApiDown;
    public HttpsServer server;

    // Key store and password come from -Dstub.keyStore / -Dstub.keyStorePassword (made by keytool at build time).
    public void start() throws Exception {
        char[] pass = System.getProperty("stub.keyStorePassword").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keyStore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    // Returns once the port refuses connections: the listening socket closes only when the dispatcher wakes.
    public void stop() throws InterruptedException {
        server.stop(0);
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", 443)) {
                Thread.sleep(50);
            } catch (java.io.IOException closed) {
                return;
            }
        }
    }

    void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        try {
            if (path.equals("/api/vpn_api.php")) {
                if (keyApiDown) {
                    ex.close();
                    return;
                }
                String action = param(query, "action");
                if (ex.getRequestMethod().equals("POST")) {
                    action = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).optString("action");
                }
                // The licence server never grants: keys are refused, and the one trial counts as taken.
                if ("verify".equals(action)) {
                    send(ex, 200, "{\"success\":false,\"message\":\"KEY ไม่ถูกต้อง\"}");
                } else if ("demo".equals(action)) {
                    send(ex, 200, "{\"success\":false,\"message\":\"เคยใช้สิทธิ์ทดลองแล้ว\"}");
                } else {
                    send(ex, 404, "{\"success\":false,\"message\":\"unknown\"}");
                }
            } else if (path.equals("/vpn/profile.json")) {
                send(ex, 200, new String(Files.readAllBytes(profile), StandardCharsets.UTF_8));
            } else {
                // The keyed update URLs (/api/vpn, /api/vpn/update_app) judge no key here.
                ex.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
        }
        ex.close();
    }

    static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void send(HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
