// Stand-in for emoji2's loaded metadata repository: the emoji typeface and its metadata.
package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class EmojiCompatConfig {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiCompatConfig(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
