// Stands in for the metadata part of a JsonBundle.
package unnamed;

public final class BundleMetadata {
}
