// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_TunBuilderBase: the tun-builder callbacks
// that the client overrides; each default refuses, as the core's base class does.
package net.openvpn.openvpn;

public class ClientAPI_TunBuilderBase {
    public boolean tun_builder_new() { return false; }
    public boolean tun_builder_set_remote_address(String address, boolean ipv6) { return false; }
    public boolean tun_builder_add_address(String address, int prefixLength, String gateway, boolean ipv6, boolean net30) { return false; }
    public boolean tun_builder_reroute_gw(boolean ipv4, boolean ipv6, long flags) { return false; }
    public boolean tun_builder_add_route(String address, int prefixLength, int metric, boolean ipv6) { return false; }
    public boolean tun_builder_exclude_route(String address, int prefixLength, int metric, boolean ipv6) { return false; }
    public boolean tun_builder_add_dns_server(String address, boolean ipv6) { return false; }
    public boolean tun_builder_add_search_domain(String domain) { return false; }
    public boolean tun_builder_set_mtu(int mtu) { return false; }
    public boolean tun_builder_set_session_name(String name) { return false; }
    public int tun_builder_establish() { return -1; }
    public void tun_builder_teardown(boolean disconnect) { }
}
