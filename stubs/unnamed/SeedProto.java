// Stands in for the generated variations seed message: checks the protobuf wire format, keeps the bytes.
package unnamed;

public final class SeedProto {
    public final byte[] bytes;

    public SeedProto(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Only checks the wire format and keeps the bytes: the registry is ignored, no fields are
     * read, and group wire types 3 and 4, which protobuf parsers skip, are rejected.
     */
    public static SeedProto parseFrom(byte[] data, ProtoRegistry registry) throws ProtoParseException {
        int[] at = {0};
        while (at[0] < data.length) {
            long tag = varint(data, at);
            if ((tag >>> 3) == 0) {
                throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
            }
            switch ((int) (tag & 7)) {
                case 0:
                    varint(data, at);
                    break;
                case 1:
                    at[0] += 8;
                    break;
                case 2:
                    int length = (int) varint(data, at);
                    at[0] += length;
                    break;
                case 5:
                    at[0] += 4;
                    break;
                default:
                    throw new ProtoParseException("Protocol message tag had invalid wire type.");
            }
            if (at[0] > data.length || at[0] < 0) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
            }
        }
        return new SeedProto(data);
    }

    private static long varint(byte[] data, int[] at) throws ProtoParseException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (at[0] >= data.length) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[at[0]++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }
}
