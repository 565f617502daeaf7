// Stand-in for the ad SDK's remote host (ConfigBuilder kind 19 only receives it).
package unnamed;

public final class RemoteHost {
}
