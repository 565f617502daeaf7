// Stands in for the entry tag the DI graph hands on (contents never read in this tree).
package unnamed;

public final class Tag {
}
