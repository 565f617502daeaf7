/*
 * Key listener for the activation dialog that closes the app's task activities on the back key and
 * passes every other key on to the dialog.
 */
package com.ixronor.vpn;

import android.content.DialogInterface;
import android.view.KeyEvent;

class FinishAppKeyListener implements DialogInterface.OnKeyListener {
    final ActivationPromptRunnable outer;

    FinishAppKeyListener(ActivationPromptRunnable outer) {
        this.outer = outer;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only a released back key closes the app
        if (keyCode != 4 || event.getAction() != 1) {
            return false;
        }
        this.outer.activity.finishAffinity();
        return true;
    }
}
