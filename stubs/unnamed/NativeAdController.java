// Stand-in for the ad SDK's native ad controller and its registry of named views.
package unnamed;

import android.view.View;

import java.util.HashMap;

public final class NativeAdController {
    public final ViewRegistry viewRegistry = new ViewRegistry();

    public static final class ViewRegistry {
        public final HashMap<String, View> views = new HashMap<>();

        public void unregister(String name) {
            views.remove(name);
        }
    }
}
