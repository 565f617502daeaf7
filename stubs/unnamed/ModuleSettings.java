// Stands in for the module settings the DI graph hands on (contents never read in this tree).
package unnamed;

public final class ModuleSettings {
}
