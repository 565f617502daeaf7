// Stands in for the scope arguments the DI graph hands on (contents never read in this tree).
package unnamed;

public final class ScopeArguments {
}
