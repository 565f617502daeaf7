// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_TransportStats.
package net.openvpn.openvpn;

public class ClientAPI_TransportStats {
    private long bytesIn;
    private long bytesOut;
    /**
     * With no setter this always stays -1, the value the OpenVPN3 core uses when no time since the
     * last packet is known.
     */
    private int lastPacketReceived = -1;

    public long getBytesIn() { return bytesIn; }
    public void setBytesIn(long bytesIn) { this.bytesIn = bytesIn; }
    public long getBytesOut() { return bytesOut; }
    public void setBytesOut(long bytesOut) { this.bytesOut = bytesOut; }
    public int getLastPacketReceived() { return lastPacketReceived; }
}
