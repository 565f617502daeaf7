// Stand-in for the OpenVPN3 core's SWIG class ClientAPI_EvalConfig.
package net.openvpn.openvpn;

public class ClientAPI_EvalConfig extends ClientAPI_Status {
}
