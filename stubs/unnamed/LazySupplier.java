// Stand-in for the DI runtime's lazy provider (SettingsStore); one provider type with javax.inject.Provider.
package unnamed;

import javax.inject.Provider;

public interface LazySupplier extends Provider {
    Object get();
}
