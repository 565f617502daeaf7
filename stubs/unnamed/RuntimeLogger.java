// Stands in for the runtime logger the DI graph hands on (contents never read in this tree).
package unnamed;

public final class RuntimeLogger {
}
