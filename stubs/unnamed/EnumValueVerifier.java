// Stands in for the bundled protobuf-lite runtime: the enum-value verifier named in ProtoMessage's field objects.
package unnamed;

public final class EnumValueVerifier {
    public static final EnumValueVerifier INSTANCE = new EnumValueVerifier();
}
