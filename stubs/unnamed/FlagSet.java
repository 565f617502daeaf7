// Stands in for the flag set the DI graph hands on (contents never read in this tree).
package unnamed;

public final class FlagSet {
}
