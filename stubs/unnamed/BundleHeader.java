// Stands in for the header part of a JsonBundle.
package unnamed;

public final class BundleHeader {
}
