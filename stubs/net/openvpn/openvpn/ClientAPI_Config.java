// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_Config.
package net.openvpn.openvpn;

public class ClientAPI_Config {
    private String content = "";

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
