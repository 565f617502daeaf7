// Stands in for the app component's feature flags holder.
package unnamed;

public final class FeatureFlags {
    public FlagSet flags;
}
