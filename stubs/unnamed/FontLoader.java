// Stand-in for emoji2's font request loader; no font provider runs here, so the requested font is a local file.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final Uri font;
    public FontLoadCallback callback;

    public FontLoader(Context context, Uri font, FontLoadCallback callback) {
        this.context = context;
        this.font = font;
        this.callback = callback;
    }

    public FontRequestResult fetchFonts() {
        return new FontRequestResult(font, font != null && new File(font.getPath()).isFile() ? 0 : 1);
    }

    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
