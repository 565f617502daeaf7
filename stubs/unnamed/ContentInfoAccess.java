// Stand-in for the core library's content-info compat accessors (SettingsStore kind 4).
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();
}
