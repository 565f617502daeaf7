/*
 * Resets the spinner and re-enables the send button of the listener reached through
 * KeyCheckRunnable, then shows a generic key-check failure message in its error view.
 */
package com.ixronor.vpn;

class KeyCheckFailedRunnable implements Runnable {
    final KeyCheckRunnable outer;

    KeyCheckFailedRunnable(KeyCheckRunnable outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.outer.progressBar.setVisibility(8);
        this.outer.outer.btnSend.setEnabled(true);
        this.outer.outer.errorView.setText("⚠️ ตรวจสอบ KEY ล้มเหลว กรุณาลองใหม่");
        this.outer.outer.errorView.setVisibility(0);
    }
}
