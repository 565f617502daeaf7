// Plain stand-in for the ads SDK's per-format preloader (no ad is fetched).
package unnamed;

import android.content.Context;

public final class AdPreloader {
    public final Context context;
    public final AdType type;

    public AdPreloader(Context context, AdType type) {
        this.context = context;
        this.type = type;
    }
}
