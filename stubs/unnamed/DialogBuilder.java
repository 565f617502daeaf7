// Stand-in for appcompat's AlertDialog.Builder.
package unnamed;

import android.content.Context;

public final class DialogBuilder {
    public final Context context;
    public final Object params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AppDialog create() {
        DialogParams p = (DialogParams) params;
        AppDialog dialog = new AppDialog(context);
        // Unlike AlertDialog, the set view replaces the whole dialog layout here.
        if (p.view != null) dialog.setContentView(p.view);
        dialog.setCancelable(p.cancelable);
        dialog.setCanceledOnTouchOutside(p.cancelable);
        return dialog;
    }
}
