// Stands in for the bundled crypto key library: the kind of key material.
package unnamed;

public enum MaterialKind {
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
