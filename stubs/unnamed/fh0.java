// Stands in for the bundled protobuf-lite runtime: the regular message schema over a raw message info.
package unnamed;

public final class fh0 implements hw0 {
    public final RawMessageInfo info;
    public final gj0 instanceSchema;
    public final hb0 listSchema;
    public final i81 unknownFieldSchema;
    public final tv extensionSchema;
    public final he0 mapSchema;

    private fh0(RawMessageInfo info, gj0 instanceSchema, hb0 listSchema, i81 unknownFieldSchema, tv extensionSchema, he0 mapSchema) {
        this.info = info;
        this.instanceSchema = instanceSchema;
        this.listSchema = listSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.mapSchema = mapSchema;
    }

    public static fh0 y(RawMessageInfo info, gj0 instanceSchema, hb0 listSchema, i81 unknownFieldSchema, tv extensionSchema, he0 mapSchema) {
        return new fh0(info, instanceSchema, listSchema, unknownFieldSchema, extensionSchema, mapSchema);
    }
}
