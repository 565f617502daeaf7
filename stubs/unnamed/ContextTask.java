// Stand-in for the media library's context-bound codec selector.
package unnamed;

import android.content.Context;

public final class ContextTask {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
