// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_ProvideCreds.
package net.openvpn.openvpn;

public class ClientAPI_ProvideCreds {
    private String username = "";
    private String password = "";

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
