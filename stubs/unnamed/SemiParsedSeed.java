// Stands in for the semi-parsed variations seed message: checked like SeedProto, bytes kept.
package unnamed;

public final class SemiParsedSeed {
    public final byte[] bytes;

    public SemiParsedSeed(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SemiParsedSeed parseFrom(byte[] data, ProtoRegistry registry) throws ProtoParseException {
        return new SemiParsedSeed(SeedProto.parseFrom(data, registry).bytes);
    }
}
