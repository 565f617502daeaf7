// Stand-in for the ad SDK's JS engine factory (only checked for null here).
package unnamed;

public final class JsEngineFactory {
}
