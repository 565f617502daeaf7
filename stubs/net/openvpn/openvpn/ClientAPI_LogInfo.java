// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_LogInfo.
package net.openvpn.openvpn;

public class ClientAPI_LogInfo {
}
