// Stands in for the bundled crypto key library: the base of key parameters.
package unnamed;

public abstract class KeyParameters {
    public abstract boolean hasIdRequirement();
}
