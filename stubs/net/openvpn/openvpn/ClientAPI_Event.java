// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_Event.
package net.openvpn.openvpn;

public class ClientAPI_Event {
    private final String name;
    private final String info;
    /**
     * The core's event also carries a fatal flag, absent here.
     */
    private final boolean error;

    public ClientAPI_Event(String name, String info, boolean error) {
        this.name = name;
        this.info = info;
        this.error = error;
    }

    public boolean getError() { return error; }
    public String getName() { return name; }
    public String getInfo() { return info; }
}
