/*
 * Shows a long toast (length 1 is LENGTH_LONG) with a fixed message on the given context and does
 * nothing else.
 */
package com.ixronor.vpn;

import android.content.Context;
import android.widget.Toast;

class DemoWelcomeRunnable implements Runnable {
    final Context context;

    DemoWelcomeRunnable(Context context) {
        this.context = context;
    }

    public void run() {
        Toast.makeText(this.context, "⚡ ล้างแคชและขยะในแอปเรียบร้อย! คืนพื้นที่และรีเฟรชสปีดเน็ต 🚀", 1).show();
    }
}
