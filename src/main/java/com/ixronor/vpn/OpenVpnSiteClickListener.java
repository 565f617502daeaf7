/*
 * Opens the service's packages page with an ACTION_VIEW intent, using an Activity passed in
 * directly. Any Throwable from startActivity, such as when no app can open the link, falls back to
 * a short toast showing the address.
 */
package com.ixronor.vpn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenVpnSiteClickListener implements View.OnClickListener {
    final Activity activity;

    OpenVpnSiteClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://service-host.example/vpn#packages")));
        } catch (Throwable e) {
            Toast.makeText(this.activity, "เปิด https://service-host.example/vpn", 0).show();
        }
    }
}
