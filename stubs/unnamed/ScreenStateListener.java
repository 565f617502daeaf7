// Stands in for the screen-state listener interface KeepAliveController implements.
package unnamed;

public interface ScreenStateListener {
    void setActive(boolean active);
}
