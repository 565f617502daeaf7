// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_Status (the native client cannot run here).
package net.openvpn.openvpn;

public class ClientAPI_Status {
    private boolean error;
    private String status = "";
    private String message = "";

    public boolean getError() { return error; }
    public void setError(boolean error) { this.error = error; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
