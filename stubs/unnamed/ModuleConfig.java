// Stands in for the engine module's configuration.
package unnamed;

public final class ModuleConfig {
    public ModuleSettings settings;
    public Iterable defaults;
}
