// Stands in for the usage reporter the DI graph hands on (contents never read in this tree).
package unnamed;

public final class UsageReporter {
}
