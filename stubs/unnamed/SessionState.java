// Stands in for the session state the DI graph hands on (contents never read in this tree).
package unnamed;

public final class SessionState {
}
