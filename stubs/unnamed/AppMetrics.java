// Stands in for the app metrics the DI graph hands on (contents never read in this tree).
package unnamed;

public final class AppMetrics {
}
