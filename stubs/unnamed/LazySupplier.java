// Stand-in for the DI runtime's lazy provider (SettingsStore); one provider type with bj4.
package unnamed;

public interface LazySupplier extends bj4 {
    Object get();

    default Object c() {
        return get();
    }
}
