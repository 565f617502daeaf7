// Stands in for the handler timer type KeepAliveController holds.
package unnamed;

public final class HandlerTimer {
}
