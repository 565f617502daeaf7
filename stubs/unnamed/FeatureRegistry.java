// Stands in for the feature registry that a DI factory builds from its inputs.
package unnamed;

public final class FeatureRegistry {
    public final Object source;

    public FeatureRegistry(Object source) {
        this.source = source;
    }
}
