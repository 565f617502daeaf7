// Stand-in for the dagger-style provider of the app-update library's component.
package unnamed;

public interface LazyProvider {
    Object get();
}
