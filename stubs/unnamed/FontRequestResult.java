// Stand-in for the downloadable-fonts result: the font's location and the fetch status (0 = found).
package unnamed;

import android.net.Uri;

public final class FontRequestResult {
    public final Uri path;
    public final int statusCode;

    public FontRequestResult(Uri path, int statusCode) {
        this.path = path;
        this.statusCode = statusCode;
    }
}
