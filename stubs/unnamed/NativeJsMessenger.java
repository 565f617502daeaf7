// Stand-in for the ad SDK's native-to-JS messenger (only checked for null here).
package unnamed;

public final class NativeJsMessenger {
}
