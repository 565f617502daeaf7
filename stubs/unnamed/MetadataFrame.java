// Stand-in for the bundled media metadata frame base class: keeps the frame id.
package unnamed;

public abstract class MetadataFrame {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }
}
