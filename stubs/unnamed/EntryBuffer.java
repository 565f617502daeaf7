// Stands in for the bundled buffer of a KeyedEntry (kind 7; its role is not in the tree).
package unnamed;

public final class EntryBuffer {
    public final int kind;

    public EntryBuffer(int kind) {
        this.kind = kind;
    }
}
