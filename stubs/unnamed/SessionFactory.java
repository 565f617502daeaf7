// Stand-in for the ad SDK's JS session factory (only checked for null here).
package unnamed;

public final class SessionFactory {
}
