// Stands in for the protobuf extension registry passed to parseFrom.
package unnamed;

public final class ProtoRegistry {
    private static final ProtoRegistry EMPTY = new ProtoRegistry();

    public static ProtoRegistry empty() {
        return EMPTY;
    }
}
