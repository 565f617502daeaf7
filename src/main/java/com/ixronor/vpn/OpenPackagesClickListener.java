/*
 * Opens the packages page with an ACTION_VIEW intent from the prompt's activity. If startActivity
 * throws, for example when no app can handle the link, a short toast gives the address to open by
 * hand.
 */
package com.ixronor.vpn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenPackagesClickListener implements View.OnClickListener {
    final ActivationPromptRunnable outer;

    OpenPackagesClickListener(ActivationPromptRunnable outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        try {
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse("https://vpn.service-host.example/#packages"));
            this.outer.activity.startActivity(i);
        } catch (Throwable e) {
            Toast.makeText(this.outer.activity, "กรุณาเปิด https://vpn.service-host.example ในเบราว์เซอร์", 0).show();
        }
    }
}
