package unnamed;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * Listener of the notification-permission request. The screen changes in neither case: the
 * services' notifications show only when it was granted.
 */
public final class PermissionCallback implements PermissionListener {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
    }
}
