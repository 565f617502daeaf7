// Stand-in for the ad SDK's JS engine (not rebuilt).
package unnamed;

public final class JsEngine {
}
