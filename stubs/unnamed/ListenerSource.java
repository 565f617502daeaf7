// Stands in for the listener source the DI graph hands on (contents never read in this tree).
package unnamed;

public final class ListenerSource {
}
