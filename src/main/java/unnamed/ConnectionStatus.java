package unnamed;

import com.ixronor.vpn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connection state hub (also met as VpnStatus and VpnStateUtils): services post states here,
 * listeners hear each one. State names are the ids the senders and the main screen use.
 */
public final class ConnectionStatus {
    public static final String STATE_CONNECTING = StringDecoder.decode(-41537107077490L);
    public static final String STATE_AUTH = StringDecoder.decode(-39840594995570L);
    public static final String STATE_CONNECTED = "CONNECTED";
    public static final String STATE_DISCONNECTED = StringDecoder.decode(-47288068286834L);
    public static final HashMap<String, Integer> messageRes = new HashMap<>();
    public static final CopyOnWriteArrayList<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    public static volatile String currentState = STATE_DISCONNECTED;
    public static final TrafficHistory trafficHistory = new TrafficHistory();
    public static final ArrayList<ByteCountListener> byteCountListeners = new ArrayList<>();

    static {
        messageRes.put(STATE_CONNECTING, R.string.state_connecting);
        messageRes.put(STATE_AUTH, R.string.state_auth);
        messageRes.put(STATE_CONNECTED, R.string.state_connected);
        messageRes.put(STATE_DISCONNECTED, R.string.state_disconnected);
    }

    public static void addListener(VpnStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    // Under the class lock, so each listener reads the state it is told of as currentState.
    public static synchronized void updateState(String state, String message) {
        currentState = state;
        for (VpnStateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public static int getMessageRes(String state) {
        Integer res = messageRes.get(state);
        return res != null ? res : R.string.state_unknown;
    }

    // Records the totals and tells each byte-count listener the totals and the step since the last report.
    public static synchronized void reportTraffic(long in, long out) {
        TrafficDiff diff = trafficHistory.add(in, out);
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, in - diff.previous.inBytes, out - diff.previous.outBytes);
        }
    }

    public static boolean isConnected() {
        return STATE_CONNECTED.equals(currentState);
    }
}
