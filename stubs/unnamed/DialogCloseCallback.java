// Stands in for the ad SDK's dialog close callback.
package unnamed;

public interface DialogCloseCallback {
    void onClose();
}
