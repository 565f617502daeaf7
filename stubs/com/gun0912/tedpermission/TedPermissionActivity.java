// Stand-in for tedpermission's TedPermissionActivity: asks for the permissions and reports to the pushed listener.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class TedPermissionActivity extends Activity {
    public static ArrayDeque permissionListenerStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (permissions == null || permissions.length == 0) {
            report(new ArrayList<>());
            return;
        }
        // Every listed permission is requested at once, with no rationale or denial dialog and no
        // skipping of those already granted, as TedPermission does.
        requestPermissions(permissions, 10);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        report(denied);
    }

    private void report(ArrayList<String> denied) {
        PermissionListener listener = permissionListenerStack == null ? null : (PermissionListener) permissionListenerStack.poll();
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
    }
}
