// Stand-in for the core library's input content info on API 25 and later: wraps the platform's.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentUriInfoImpl {
    public final InputContentInfo info;

    public ContentUriInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
