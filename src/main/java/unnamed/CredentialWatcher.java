package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixronor.vpn.ui.activity.MainActivity;

/**
 * Stores what is typed in the username (kind 0) or password (kind 1) field, under the keys the
 * screen reads them from.
 */
public final class CredentialWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int kind;

    public CredentialWatcher(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.prefs.putString(Strings.decode(kind == 0 ? -45973808294258L : -46033937836402L), s.toString());
    }
}
