// Stand-in for the ad SDK's JS engine session.
package unnamed;

public final class JsSession {
    public final JsEngine engine;

    public JsSession(JsEngine engine) {
        this.engine = engine;
    }
}
