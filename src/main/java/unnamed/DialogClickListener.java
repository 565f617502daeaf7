package unnamed;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final c73 controller;

    public final fl1 callback;

    public DialogClickListener(c73 controller, fl1 callback, int action) {
        this.action = action;
        this.controller = controller;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        fl1 callback = this.callback;
        c73 controller = this.controller;
        switch (action) {
            case 0: {
                controller.h.c(controller.q);
                HashMap map = new HashMap<>();
                map.put("dialog_action", "dismiss");
                controller.W3(controller.q, "dialog_click", map);
                if (callback != null) {
                    callback.q();
                }
                break;
            }
            default: {
                controller.h.c(controller.q);
                HashMap map = new HashMap<>();
                map.put("dialog_action", "dismiss");
                controller.W3(controller.q, "", map);
                if (callback != null) {
                    callback.q();
                }
                break;
            }
        }
    }
}
