/*
 * Items of one JSON array in index order; getItem throws for an out-of-range index.
 */
package unnamed;

import java.util.ArrayList;

public final class ProfileGroup {
    public final ArrayList<ProfileValue> items = new ArrayList<>();

    public ProfileValue getItem(int index) {
        return items.get(index);
    }
}
