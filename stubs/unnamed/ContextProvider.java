// Stand-in for the media library's renderer factory input: the context.
package unnamed;

import android.content.Context;

public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
