// Stand-in for the back-progress action (a bundled function type) that takes the back event.
package unnamed;

import android.window.BackEvent;

public interface BackInvokeAction {
    void invoke(BackEvent event);
}
