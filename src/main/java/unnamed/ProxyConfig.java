/*
 * Holds the hotspot proxy's settings, fixed at construction: the upstream protocol code and the
 * upstream connect timeout in milliseconds.
 */
package unnamed;

public final class ProxyConfig {
    // 0: HTTP proxy (UpstreamConnector), 1: SOCKS5 (AltUpstreamConnector)
    public final int protocol;
    public final int connectTimeout;

    public ProxyConfig(int protocol, int connectTimeout) {
        this.protocol = protocol;
        this.connectTimeout = connectTimeout;
    }

    public int getProtocol() {
        return protocol;
    }
}
