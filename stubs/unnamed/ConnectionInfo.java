// Stands in for the connection info ClientCallback.onMessage receives.
package unnamed;

public final class ConnectionInfo {
}
