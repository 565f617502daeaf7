// Stand-in for the bundled gesture-mode chooser dialog.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class ModeDialog extends Dialog {
    public final ModeController controller;

    public ModeDialog(Context context, ModeController controller) {
        super(context);
        this.controller = controller;
    }
}
