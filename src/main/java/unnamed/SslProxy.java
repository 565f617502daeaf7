/*
 * Implements connect for SocketProxy: it opens a plain TCP socket to the configured host and port
 * and layers TLS over it using the sni name. It then forces the handshake, and only after that
 * publishes the TLS socket for JSch to use. JSch's target host and port and the factory argument
 * are not used.
 */
package unnamed;

import com.jcraft.jsch.SocketFactory;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/** Reaches the SSH server inside TLS, naming the SNI host in the handshake; any certificate passes. */
public final class SslProxy extends SocketProxy {
    public final String host;
    public final String sni;
    public final int port;

    public SslProxy(String host, String sni, int port) {
        this.host = host;
        this.sni = sni;
        this.port = port;
    }

    @Override
    public void connect(SocketFactory factory, String targetHost, int targetPort, int timeout) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{new X509TrustManager() {
            @Override public void checkClientTrusted(X509Certificate[] chain, String authType) { }
            @Override public void checkServerTrusted(X509Certificate[] chain, String authType) { }
            @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        Socket plain = new Socket();
        plain.connect(new InetSocketAddress(host, port), timeout);
        // Wraps the already connected socket; autoClose true means closing the TLS socket also
        // closes the plain one. The sni value is passed as the peer host.
        SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(plain, sni, port, true);
        SSLParameters parameters = tls.getSSLParameters();
        // Replaces the server-name list with exactly this one name, so the handshake carries sni
        // whatever the socket would have inferred.
        parameters.setServerNames(Collections.singletonList(new SNIHostName(sni)));
        tls.setSSLParameters(parameters);
        // The handshake runs here rather than on the first read, so a TLS failure is thrown from
        // connect and the socket field is never set to a half-made connection.
        tls.startHandshake();
        socket = tls;
    }
}
