/*
 * A single-method callback that is handed a state message string on each change.
 */
package unnamed;

public interface VpnStateListener {
    void onStateChanged(String message);
}
