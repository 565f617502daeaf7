// Stand-in for androidx core's ViewCompat: its per-view map.
package androidx.core.view;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static WeakHashMap viewMap = new WeakHashMap();
}
