// Stand-in for tedpermission's TedPermission builder, with the library's defaults.
package unnamed;

import android.content.pm.ActivityInfo;

public final class PermissionRequest {
    public Object listener;
    public Object permissions;
    public Object context = AppContextHolder.context;
    public boolean hasSettingButton = true;
    public Object deniedCloseText = "Close";
    public Object rationaleConfirmText = "Confirm";
    public int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
}
