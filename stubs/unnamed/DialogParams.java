// Stand-in for appcompat's AlertController.AlertParams (the parts the app sets).
package unnamed;

import android.view.View;

public final class DialogParams {
    public View view;
    public boolean cancelable = true;
}
