// Stand-in for the HTTP library's network interface (ConfigBuilder kind 16).
package unnamed;

public interface HttpNetwork {
    NetResponse performRequest(NetRequest request);
}
