// Stand-in for the list's recycler (bundled fragment): the cache of detached holders and the pool they return to.
package unnamed;

import java.util.ArrayList;

public final class ItemRecycler {
    public final ArrayList cachedViews = new ArrayList();
    public final ArrayList recycledPool = new ArrayList();

    public void recycleCachedViewAt(int index) {
        recycledPool.add(cachedViews.remove(index));
    }
}
