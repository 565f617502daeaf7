// Stand-in for the core library's finished content-info compat value.
package unnamed;

public final class ContentPayload {
    public final ContentInfoAccess compat;

    public ContentPayload(ContentInfoAccess compat) {
        this.compat = compat;
    }
}
