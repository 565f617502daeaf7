/*
 * On click, calls finishAffinity on the prompt's activity, which closes it and the activities
 * below it in the same task.
 */
package com.ixronor.vpn;

import android.view.View;

class FinishAppClickListener implements View.OnClickListener {
    final ActivationPromptRunnable outer;

    FinishAppClickListener(ActivationPromptRunnable outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        this.outer.activity.finishAffinity();
    }
}
