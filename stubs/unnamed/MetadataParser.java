// Stand-in for emoji2's metadata reader: finds the 'Emji' data in the font's OpenType 'meta' table.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class MetadataParser {
    private static final int META = 0x6d657461;
    private static final int EMJI = 0x456d6a69;

    /**
     * This returns the raw 'Emji' bytes as a slice, where emoji2 reads them as its flatbuffer
     * metadata list.
     */
    public static ByteBuffer parse(MappedByteBuffer font) throws IOException {
        try {
            int tables = font.getShort(4) & 0xffff;
            for (int i = 0; i < tables; i++) {
                int record = 12 + i * 16;
                if (font.getInt(record) != META) {
                    continue;
                }
                int meta = font.getInt(record + 8);
                int maps = font.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + j * 12;
                    if (font.getInt(map) == EMJI) {
                        ByteBuffer data = font.duplicate();
                        data.position(meta + font.getInt(map + 4));
                        data.limit(data.position() + font.getInt(map + 8));
                        return data.slice();
                    }
                }
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            throw new IOException("Malformed font", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
