// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_ExternalPKISignRequest.
package net.openvpn.openvpn;

public class ClientAPI_ExternalPKISignRequest extends ClientAPI_ExternalPKIRequest {
    private final String data;
    /**
     * sig has no getter, unlike the core's class.
     */
    private String sig = "";

    public ClientAPI_ExternalPKISignRequest(String alias, String data) {
        super(alias);
        this.data = data;
    }

    public String getData() { return data; }
    public void setSig(String sig) { this.sig = sig; }
}
