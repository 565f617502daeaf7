// Stand-in for the media library's second renderer builder.
package unnamed;

import android.content.Context;

public final class SecondaryRendererBuilder {
    public final Context context;
    public Object handler;
    public Object listener;
    public boolean built;

    public SecondaryRendererBuilder(Context context) {
        this.context = context;
    }
}
