/*
 * A WebView that queues JavaScript calls on a given Handler and holds a bridge listener and a
 * loaded flag for other code.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class JsBridgeWebView extends WebView {
    public static final int KIND_NONE = 0;
    public final Handler mainHandler;
    public final JsBridgeListener bridgeListener;
    public boolean loaded = false;

    public JsBridgeWebView(MutableWebViewContext context, Handler handler, JsBridgeListener listener) {
        super(context);
        this.mainHandler = handler;
        this.bridgeListener = listener;
    }

    // Builds "function(args);" and runs it on the handler's thread
    public final void invokeJsFunction(String function, String args) {
        StringBuilder stringBuilder = new StringBuilder(function);
        stringBuilder.append("(");
        stringBuilder.append(args);
        stringBuilder.append(");");
        // For example, function "f" with args "1,'a'" gives "f(1,'a');". args is pasted in
        // unchanged, so it must already be valid argument text.
        String script = stringBuilder.toString();
        this.mainHandler.post(new WebViewScriptTask(this, 0, script));
    }

}
