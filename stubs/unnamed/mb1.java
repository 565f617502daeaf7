// Stand-in for the bundled view compat helper's per-view map.
package unnamed;

import java.util.WeakHashMap;

public final class mb1 {
    public static WeakHashMap a = new WeakHashMap();
}
