// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_EvalConfig.
package net.openvpn.openvpn;

public class ClientAPI_EvalConfig extends ClientAPI_Status {
    private boolean autologin;

    public boolean getAutologin() { return autologin; }
    public void setAutologin(boolean autologin) { this.autologin = autologin; }
}
