/*
 * Dialog click handler that turns the value held in a shared AtomicInteger into a mode change on
 * the owning dialog's controller, then closes that dialog. The three int fields are the counter
 * values it compares against.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ModeClickListener implements DialogInterface.OnClickListener {
    public final ModeDialog owner;
    public final AtomicInteger counter;
    public final int unchangedValue;
    public final int shakeValue;
    public final int flickValue;

    public ModeClickListener(ModeDialog owner, AtomicInteger counter, int unchangedValue, int shakeValue, int flickValue) {
        this.owner = owner;
        this.counter = counter;
        this.unchangedValue = unchangedValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModeDialog owner = this.owner;
        ModeController mode = owner.controller;
        AtomicInteger counter = this.counter;
        // The clicked button index is ignored; only the counter decides. Example: with
        // unchangedValue 0, shakeValue 1 and flickValue 2, a counter of 2 sets FLICK, 0 leaves the
        // mode alone, and 5 falls through to NONE.
        if (counter.get() != this.unchangedValue) {
            if (counter.get() == this.shakeValue) {
                mode.setMode(ModeType.SHAKE, true);
            } else if (counter.get() == this.flickValue) {
                mode.setMode(ModeType.FLICK, true);
            } else {
                mode.setMode(ModeType.NONE, true);
            }
        }
        // Reached on every path, including when the mode was left unchanged.
        owner.dismiss();
    }
}
