// Stands in for the DI graph's default factories.
package unnamed;

public final class DefaultFactories {
    public static bj4 presetFactory;
}
