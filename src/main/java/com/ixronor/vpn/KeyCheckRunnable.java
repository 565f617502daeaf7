/*
 * Must run off the main thread, because verifyKeyFromApi does blocking network I/O and calls back
 * on that same thread. That is why the failure runnable is handed to runOnUiThread. A success
 * leads to no action in this class, and nothing here stores the key.
 */
package com.ixronor.vpn;

/** Worker that verifies a typed key for the holder's views; a refusal shows KeyCheckFailedRunnable. */
class KeyCheckRunnable implements Runnable {
    final DemoClickListener outer;
    final String key;

    KeyCheckRunnable(DemoClickListener outer, String key) {
        this.outer = outer;
        this.key = key;
    }

    public void run() {
        OtpKeyAuthManager.verifyKeyFromApi(this.outer.activity, this.key, new OtpKeyAuthManager.VerifyCallback() {
            public void onResult(boolean success, String message, String planName, String expireDate) {
                if (!success) {
                    KeyCheckRunnable.this.outer.activity.runOnUiThread(new KeyCheckFailedRunnable(KeyCheckRunnable.this));
                }
            }
        });
    }
}
