// Stand-in for a bundled library's touch-observer interface (ConfigBuilder).
package unnamed;

import android.view.MotionEvent;

public interface TouchObserver {
    void onTouch(MotionEvent event);
}
