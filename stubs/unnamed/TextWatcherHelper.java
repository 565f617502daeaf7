// Stand-in for the core library's edit-text helper; only made, never called.
package unnamed;

import android.widget.EditText;

public final class TextWatcherHelper {
    public final EditText editText;
    public final int kind;

    public TextWatcherHelper(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }
}
