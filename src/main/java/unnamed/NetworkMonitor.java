package unnamed;

/**
 * Type of MainActivity's networkMonitor field, which nothing assigns or reads.
 */
public final class NetworkMonitor {
}
