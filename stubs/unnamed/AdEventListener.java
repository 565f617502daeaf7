// Plain stand-in for the ads SDK's service event listener.
package unnamed;

public final class AdEventListener {
}
