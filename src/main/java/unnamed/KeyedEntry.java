/*
 * Pairs a key with mutable flags and a buffer, and defines equality and hashing by the key alone.
 * Entries with equal keys therefore collide in sets and maps whatever their state.
 */
package unnamed;

public final class KeyedEntry {
    public final Object key;
    public boolean active;
    public EntryBuffer buffer;
    public boolean dirty;

    public KeyedEntry(Object obj) {
        // The key must not be null, because equals and hashCode call methods on it directly.
        this.key = obj;
        this.buffer = new EntryBuffer(7);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyedEntry.class != obj.getClass()) {
            return false;
        }
        Object otherKey = ((KeyedEntry)obj).key;
        if (!this.key.equals(otherKey)) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
