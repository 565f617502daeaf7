/*
 * Click handler for an ad dialog whose behaviour is fixed by the action given at construction, not
 * by the button pressed. Either branch closes the ad's notice, reports a dismiss event for the ad
 * and then, if a close callback was supplied, invokes it.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final AdDialogController controller;

    public final DialogCloseCallback callback;

    public DialogClickListener(AdDialogController controller, DialogCloseCallback callback, int action) {
        this.action = action;
        this.controller = controller;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        DialogCloseCallback callback = this.callback;
        AdDialogController controller = this.controller;
        // Action 0 reports the event under dialog_click; any other action reports the same dismiss
        // map under a different event name.
        switch (action) {
            case 0: {
                controller.noticeTracker.close(controller.adId);
                HashMap map = new HashMap<>();
                map.put("dialog_action", "dismiss");
                controller.reportEvent(controller.adId, "dialog_click", map);
                // The callback is optional; null just skips the close notification.
                if (callback != null) {
                    callback.onClose();
                }
                break;
            }
            default: {
                controller.noticeTracker.close(controller.adId);
                HashMap map = new HashMap<>();
                map.put("dialog_action", "dismiss");
                controller.reportEvent(controller.adId, "", map);
                if (callback != null) {
                    callback.onClose();
                }
                break;
            }
        }
    }
}
