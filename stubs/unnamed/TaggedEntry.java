// Stands in for a tagged entry of a listener or handler group.
package unnamed;

public final class TaggedEntry {
    public final Object value;
    public final Tag tag;

    public TaggedEntry(Object value, Tag tag) {
        this.value = value;
        this.tag = tag;
    }
}
