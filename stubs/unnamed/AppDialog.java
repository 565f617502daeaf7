// Stand-in for appcompat's AlertDialog.
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * This extends plain Dialog, unlike appcompat's AlertDialog, which extends AppCompatDialog.
 */
public final class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
