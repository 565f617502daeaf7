// Stands in for the ad SDK's mutable WebView context.
package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;

public final class MutableWebViewContext extends MutableContextWrapper {
    public MutableWebViewContext(Context base) {
        super(base);
    }
}
