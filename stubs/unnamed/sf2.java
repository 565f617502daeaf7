// Stands in for the ad SDK's mutable WebView context.
package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;

public final class sf2 extends MutableContextWrapper {
    public sf2(Context base) {
        super(base);
    }
}
