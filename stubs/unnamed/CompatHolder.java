// Stand-in for two bundled holders under one name: input content info below API 25, and the renderer config's inputs.
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;

public final class CompatHolder {
    public final int kind;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;
    public Object context;
    public Object timeSource;
    public Object resource;

    public CompatHolder(int kind, Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public CompatHolder(Context context) {
        this.kind = 0;
        this.context = context;
    }
}
