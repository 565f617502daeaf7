// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_ConnectionInfo.
package net.openvpn.openvpn;

public class ClientAPI_ConnectionInfo {
    /**
     * The core's class has more fields, and defined and vpnIp4 have no getters here.
     */
    private boolean defined;
    private String serverHost = "";
    private String vpnIp4 = "";

    public void setDefined(boolean defined) { this.defined = defined; }
    public String getServerHost() { return serverHost; }
    public void setServerHost(String serverHost) { this.serverHost = serverHost; }
    public void setVpnIp4(String vpnIp4) { this.vpnIp4 = vpnIp4; }
}
