// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_ExternalPKIRequestBase.
package net.openvpn.openvpn;

public class ClientAPI_ExternalPKIRequest {
    /**
     * Fixed at construction here, where the core's class has setters; errorText has no getter.
     */
    private final String alias;
    private boolean error;
    private boolean invalidAlias;
    private String errorText = "";

    public ClientAPI_ExternalPKIRequest(String alias) { this.alias = alias; }

    public String getAlias() { return alias; }
    public boolean getError() { return error; }
    public void setError(boolean error) { this.error = error; }
    public boolean getInvalidAlias() { return invalidAlias; }
    public void setInvalidAlias(boolean invalidAlias) { this.invalidAlias = invalidAlias; }
    public void setErrorText(String errorText) { this.errorText = errorText; }
}
