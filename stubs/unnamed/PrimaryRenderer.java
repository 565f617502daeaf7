// Stand-in for the media library's main renderer: keeps what it was built with (nothing is rendered here).
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class PrimaryRenderer implements Renderer {
    public final Context context;
    public final ContextTask selector;
    public final Handler handler;
    public final RendererListener listener;
    public final Pipeline pipeline;

    public PrimaryRenderer(Context context, ContextTask selector, Handler handler, RendererListener listener, Pipeline pipeline) {
        this.context = context;
        this.selector = selector;
        this.handler = handler;
        this.listener = listener;
        this.pipeline = pipeline;
    }
}
