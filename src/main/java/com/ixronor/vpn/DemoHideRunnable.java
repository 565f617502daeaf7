/*
 * Hides the demo button of its DemoTrialClickListener (8 is View.GONE) and replaces the
 * description with a prompt to enter a key.
 */
package com.ixronor.vpn;

class DemoHideRunnable implements Runnable {
    final DemoTrialClickListener outer;

    DemoHideRunnable(DemoTrialClickListener outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.btnDemo.setVisibility(8);
        this.outer.descView.setText("กรุณากรอก KEY เพื่อเริ่มต้นใช้งาน");
    }
}
