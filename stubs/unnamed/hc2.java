// Stands in for the ad SDK's WebView task: kind 0 evaluates the script in the WebView.
package unnamed;

public final class hc2 implements Runnable {
    public final JsBridgeWebView view;
    public final int kind;
    public final String script;

    public hc2(JsBridgeWebView view, int kind, String script) {
        this.view = view;
        this.kind = kind;
        this.script = script;
    }

    @Override
    public void run() {
        view.evaluateJavascript(script, null);
    }
}
