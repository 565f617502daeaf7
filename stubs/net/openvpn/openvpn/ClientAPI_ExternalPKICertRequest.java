// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_ExternalPKICertRequest.
package net.openvpn.openvpn;

public class ClientAPI_ExternalPKICertRequest extends ClientAPI_ExternalPKIRequest {
    /**
     * Neither cert nor supportingChain has a getter, unlike the core's class.
     */
    private String cert = "";
    private String supportingChain = "";

    public ClientAPI_ExternalPKICertRequest(String alias) { super(alias); }

    public void setCert(String cert) { this.cert = cert; }
    public void setSupportingChain(String supportingChain) { this.supportingChain = supportingChain; }
}
