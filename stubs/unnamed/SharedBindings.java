// Stands in for the DI graph's shared bindings.
package unnamed;

public final class SharedBindings {
    public static bj4 defaultBinding;
}
