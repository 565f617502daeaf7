// Stands in for the ad SDK's WebView task: kind 0 evaluates the script in the WebView.
package unnamed;

public final class WebViewScriptTask implements Runnable {
    public final JsBridgeWebView view;
    public final int kind;
    public final String script;

    public WebViewScriptTask(JsBridgeWebView view, int kind, String script) {
        this.view = view;
        this.kind = kind;
        this.script = script;
    }

    @Override
    public void run() {
        view.evaluateJavascript(script, null);
    }
}
