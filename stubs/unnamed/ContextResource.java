// Stand-in for the media library's context-bound capabilities resource.
package unnamed;

import android.content.Context;

public final class ContextResource {
    public final Context context;

    public ContextResource(Context context) {
        this.context = context;
    }
}
