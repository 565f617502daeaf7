/*
 * Mutable record of one engine event; EventDispatchTask reads its name, resId and flags.
 */
package unnamed;

import net.openvpn.openvpn.ClientAPI_ConnectionInfo;

public final class EventState {
    public int flags;
    public String name;
    public String info;
    public int priority;
    public int resId;
    public ClientAPI_ConnectionInfo connectionInfo;
}
