// Stands in for the bundled crypto key library: the marker of a serialized key.
package unnamed;

public interface SerializedKey {
}
